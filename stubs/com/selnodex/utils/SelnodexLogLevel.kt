// Stand-in for the com.selnodex purchase SDK (no package is served): its log levels.
package com.selnodex.utils

enum class SelnodexLogLevel { NONE, VERBOSE }
