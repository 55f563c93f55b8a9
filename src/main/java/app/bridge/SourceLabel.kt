package app.bridge

/**
 * The source line under a news row: the label ("News source") followed by the site's domain, or
 * the label alone when the link gave no domain.
 */
fun formatSourceLabel(label: String, domain: String): String =
    if (domain.isEmpty()) label else "$label: $domain"
