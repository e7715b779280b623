package info.norvolor.orbitschool.overviewmenuresults;

import info.norvolor.orbitschool.overviewfeatures.ModelClass_Our_Features;

/**
 * One published result: the same title and image URL as a feature, so it is that model under the
 * name the results screen uses.
 */
public class ModelClass extends ModelClass_Our_Features {
}
