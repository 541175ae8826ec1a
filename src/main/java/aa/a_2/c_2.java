package aa.a_2;

/**
 * Where the view model factories come from (Hilt's InternalFactoryFactory); the screens take theirs
 * from app.di.ViewModelFactory, so nothing asks this one.
 */
public interface c_2 {
}
