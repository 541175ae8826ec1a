package app.di;

/**
 * ViewModelComponent extends this type, and its a() returns the view model map.
 */
public abstract class ViewModelComponentBase implements aa.b_2.b_3, ca.a_2 {
}
