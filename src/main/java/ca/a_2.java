package ca;

/** The components' marker: Hilt's GeneratedComponent under the name the component bases use. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
