// Stand-in for the Google Mobile Ads SDK's ad request under the name AdChainLoader uses (see
// README): a kind of x3.e_2; admob.AdRequest extends it.
package adbase;

public class AdRequest extends x3.e_2 {

    protected AdRequest(x3.e_2.a_2 builder) {
        super(builder);
    }
}
