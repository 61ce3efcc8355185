/*
 * Empty marker interface that declares no members to implement.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain

interface NorlatorIssue
