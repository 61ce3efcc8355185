/*
 * Passes a fixed name and key string to BaseCredentials.
 */
package app.di.network

class AvoCredentials : BaseCredentials(
    "avo",
    "YOUR_AVO_API_KEY"
)
