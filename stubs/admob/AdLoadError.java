// Stand-in for the Google Mobile Ads SDK's load error under the name the app-open code uses (see
// README): a kind of adbase.AdLoadError; x3.j_2 extends it.
package admob;

public class AdLoadError extends adbase.AdLoadError {
}
