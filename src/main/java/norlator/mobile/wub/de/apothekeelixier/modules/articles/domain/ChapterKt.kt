package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain
