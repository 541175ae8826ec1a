package aa.a_2;

/** A fragment's component as the view model factories ask it (Hilt's FragmentEntryPoint). */
public interface b_2 {
    c_2 viewModelComponentBuilder();
}
