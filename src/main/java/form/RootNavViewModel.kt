package form

/** The launcher view model's name for [app.rootnavmodel.RootNavViewModel]. */
typealias RootNavViewModel = app.rootnavmodel.RootNavViewModel
