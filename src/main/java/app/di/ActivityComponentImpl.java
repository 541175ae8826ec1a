package app.di;

/** The activity's component as the fragments' component sees it: where view model factories come from. */
public interface ActivityComponentImpl {
    aa.a_2.c_2 viewModelComponentBuilder();
}
