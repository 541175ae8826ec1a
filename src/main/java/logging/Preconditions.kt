package logging

/** The reporter as the purchase code names it. */
typealias Preconditions = util.Preconditions

/** The reporter as the networking code names it. */
typealias ErrorLogger = util.Preconditions
