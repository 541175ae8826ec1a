package logging

/** The reporter as the purchase code names it. */
typealias Preconditions = util.Preconditions
