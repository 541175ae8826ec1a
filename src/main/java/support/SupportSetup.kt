package support

/** The app-start setup as the component binds it. */
interface SupportSetup : AppInitializer
