package interceptors

import app.di.network.BaseCredentials

/**
 * The credentials of the drug and order API (see AvoCredentials for the data API).
 */
class CredentialsInterceptor : BaseCredentials(
    "YOUR_WUB_API_USER",
    "YOUR_WUB_API_KEY"
)
