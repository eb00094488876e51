/*
 * Defines a private key string that is visible only inside this file.
 */
package authorized.commissioner.assigne

private const val positionKey = "position"
