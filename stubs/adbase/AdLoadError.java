// Stand-in for the Google Mobile Ads SDK's load error (see README): the SDK stand-in always
// delivers its subclass x3.j_2, for "no fill".
package adbase;

public class AdLoadError {
}
