/*
 * Turns a response of companies grouped by initial letter into one flat list in which header
 * entries mark where each group starts. ApprovalCompanies holds 27 lists, one per letter A to Z
 * plus an other group. parseData walks them in letter order and emits, for each non-empty group, a
 * synthetic ApprovalCompany marked as a title, followed by that group's real entries. The other
 * group is placed at the front under a "#" header. data must be set before parseData is called,
 * because parseData dereferences it without a null check.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCompanyResultModel extends BaseResultModel{
    /**
     * Static hook used by the Robust patching library. parseData consults it through PatchProxy
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The letter-grouped payload. It must be non-null when parseData runs, otherwise the first
     * getA call throws NullPointerException.
     */
    private ApprovalCompanies data;

    public ApprovalCompanies getData() {
        return data;
    }

    /**
     * Flattens the letter groups into one list, each non-empty group headed by a title entry;
     * the "other" group is placed first under "#".
     */
    public List<ApprovalCompany> parseData() {
        // If a Robust patch is registered for method id 1925, the whole call is handed to that
        // patch and its List is returned instead. Otherwise execution falls through to the body
        // below. The empty Object array means there are no arguments to forward.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1925, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1925, null, List.class);
        }
        // A new ArrayList is built on each call, so the result is never null; if every group is
        // null or empty it comes back empty. Apart from the headers created here, the elements
        // added are the same ApprovalCompany objects held in data, not copies.
        List<ApprovalCompany> resultData=new ArrayList<>();
        // Codes 65 to 90 cast to char give 'A' to 'Z' and drive the lettered cases in alphabetical
        // order. 91, one past 'Z', is used only as the slot for the other group.
        for (int number=65;number<=91;number++) {
            // Header text for the lettered cases. For number 67 this is 'C', so the C header is
            // named "C". The case for 91 ignores it and uses "#".
            char one= (char) number;
            // Every case repeats the same pattern for one getter. A null or empty group is skipped
            // entirely, so no header appears for a letter without companies.
            switch (number) {
                case 65:
                    // The null test comes before size(), and && short-circuits, so a missing A
                    // list never reaches size() and is treated like an empty one.
                    if(this.data.getA()!=null&&this.data.getA().size()>0){
                        // Header entry: only name and the title flag are set, so id and both
                        // counts stay 0 by Java defaults. Code that reads ids or counts from the
                        // result must check isTitle first.
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        // The header is added before the group's items so that each letter's items
                        // follow its header directly. With A holding a1, a2 and C holding c1, the
                        // list reads [A, a1, a2, C, c1].
                        resultData.add(companyTag);
                        // addAll appends the group in its existing order. Nothing is sorted within
                        // a letter, and a duplicate company in the group appears twice.
                        resultData.addAll(this.data.getA());
                    }
                    break;
                // B through Z follow the A pattern exactly, differing only in the getter and the
                // case value. Adding a group means adding both a field in ApprovalCompanies and a
                // matching case here.
                case 66:
                    if(this.data.getB()!=null&&this.data.getB().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getB());
                    }
                    // The break is needed in every case. Without it, control would fall into the
                    // next case and add that letter's group during this iteration as well, then
                    // add it again when its own number came round.
                    break;
                case 67:
                    if(this.data.getC()!=null&&this.data.getC().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getC());
                    }
                    break;
                case 68:
                    if(this.data.getD()!=null&&this.data.getD().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getD());
                    }
                    break;
                case 69:
                    if(this.data.getE()!=null&&this.data.getE().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getE());
                    }
                    break;
                case 70:
                    if(this.data.getF()!=null&&this.data.getF().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getF());
                    }
                    break;
                case 71:
                    if(this.data.getG()!=null&&this.data.getG().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getG());
                    }
                    break;
                case 72:
                    if(this.data.getH()!=null&&this.data.getH().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getH());
                    }
                    break;
                case 73:
                    if(this.data.getI()!=null&&this.data.getI().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getI());
                    }
                    break;
                case 74:
                    if(this.data.getJ()!=null&&this.data.getJ().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getJ());
                    }
                    break;
                case 75:
                    if(this.data.getK()!=null&&this.data.getK().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getK());
                    }
                    break;
                case 76:
                    if(this.data.getL()!=null&&this.data.getL().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getL());
                    }
                    break;
                case 77:
                    if(this.data.getM()!=null&&this.data.getM().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getM());
                    }
                    break;
                case 78:
                    if(this.data.getN()!=null&&this.data.getN().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getN());
                    }
                    break;
                case 79:
                    if(this.data.getO()!=null&&this.data.getO().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getO());
                    }
                    break;
                case 80:
                    if(this.data.getP()!=null&&this.data.getP().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getP());
                    }
                    break;
                case 81:
                    if(this.data.getQ()!=null&&this.data.getQ().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getQ());
                    }
                    break;
                case 82:
                    if(this.data.getR()!=null&&this.data.getR().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getR());
                    }
                    break;
                case 83:
                    if(this.data.getS()!=null&&this.data.getS().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getS());
                    }
                    break;
                case 84:
                    if(this.data.getT()!=null&&this.data.getT().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getT());
                    }
                    break;
                case 85:
                    if(this.data.getU()!=null&&this.data.getU().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getU());
                    }
                    break;
                case 86:
                    if(this.data.getV()!=null&&this.data.getV().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getV());
                    }
                    break;
                case 87:
                    if(this.data.getW()!=null&&this.data.getW().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getW());
                    }
                    break;
                case 88:
                    if(this.data.getX()!=null&&this.data.getX().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getX());
                    }
                    break;
                case 89:
                    if(this.data.getY()!=null&&this.data.getY().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getY());
                    }
                    break;
                // Z is the last lettered case. After it, only code 91 remains, for entries grouped
                // under no letter.
                case 90:
                    if(this.data.getZ()!=null&&this.data.getZ().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName(String.valueOf(one));
                        companyTag.setTitle(true);
                        resultData.add(companyTag);
                        resultData.addAll(this.data.getZ());
                    }
                    break;
                // Code 91 handles the other group. Its header uses the fixed text "#" instead of
                // the cast char.
                case 91:
                    if(this.data.getOther()!=null&&this.data.getOther().size()>0){
                        ApprovalCompany companyTag=new ApprovalCompany();
                        companyTag.setName("#");
                        companyTag.setTitle(true);
                        // Inserting the header at index 0 and the items from index 1 puts this
                        // group at the very front, however many letter entries are already in the
                        // list. With A holding a1 and other holding o1, o2, the result is [#, o1,
                        // o2, A, a1]. Because placement is by index, the result would be the same
                        // even if this case ran first.
                        resultData.add(0,companyTag);
                        // Inserting at index 1 shifts every entry already in the list to the right
                        // by the group's size, so the cost grows with the whole list, not just
                        // this group.
                        resultData.addAll(1,this.data.getOther());
                    }
                    break;
            }
        }
        // The entries are mixed: callers tell headers from companies through isTitle. Positions
        // only hold for this returned list, since each call builds a new one.
        return resultData;
    }

    /**
     * Replacing data does not alter lists already returned by parseData, which own their own
     * ArrayList, though those lists still share the company objects.
     */
    public void setData(ApprovalCompanies data) {
        this.data = data;
    }
    /**
     * Fields A to Z and other are reached only through their accessors. parseData calls each
     * getter by its fixed name, so renaming or adding a field also means editing the matching case
     * in parseData.
     */
    public static class ApprovalCompanies{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Any of these lists may be null or empty. parseData treats both the same way and emits
         * nothing for that letter.
         */
        private List<ApprovalCompany> A;
        private List<ApprovalCompany> B;
        private List<ApprovalCompany> C;
        private List<ApprovalCompany> D;
        private List<ApprovalCompany> E;
        private List<ApprovalCompany> F;
        private List<ApprovalCompany> G;
        private List<ApprovalCompany> H;
        private List<ApprovalCompany> I;
        private List<ApprovalCompany> J;
        private List<ApprovalCompany> K;
        private List<ApprovalCompany> L;
        private List<ApprovalCompany> M;
        private List<ApprovalCompany> N;
        private List<ApprovalCompany> O;
        private List<ApprovalCompany> P;
        private List<ApprovalCompany> Q;
        private List<ApprovalCompany> R;
        private List<ApprovalCompany> S;
        private List<ApprovalCompany> T;
        private List<ApprovalCompany> U;
        private List<ApprovalCompany> V;
        private List<ApprovalCompany> W;
        private List<ApprovalCompany> X;
        private List<ApprovalCompany> Y;
        private List<ApprovalCompany> Z;
        /**
         * Entries that fall under no letter. This is the only group that parseData places before
         * the lettered groups.
         */
        private List<ApprovalCompany> other;

        public List<ApprovalCompany> getA() {
            return A;
        }

        public List<ApprovalCompany> getB() {
            return B;
        }

        public List<ApprovalCompany> getC() {
            return C;
        }

        public List<ApprovalCompany> getD() {
            return D;
        }

        public List<ApprovalCompany> getE() {
            return E;
        }

        public List<ApprovalCompany> getF() {
            return F;
        }

        public List<ApprovalCompany> getG() {
            return G;
        }

        public List<ApprovalCompany> getH() {
            return H;
        }

        public List<ApprovalCompany> getI() {
            return I;
        }

        public List<ApprovalCompany> getJ() {
            return J;
        }

        public List<ApprovalCompany> getK() {
            return K;
        }

        public List<ApprovalCompany> getL() {
            return L;
        }

        public List<ApprovalCompany> getM() {
            return M;
        }

        public List<ApprovalCompany> getN() {
            return N;
        }

        public List<ApprovalCompany> getO() {
            return O;
        }

        public List<ApprovalCompany> getOther() {
            return other;
        }

        public List<ApprovalCompany> getP() {
            return P;
        }

        public List<ApprovalCompany> getQ() {
            return Q;
        }

        public List<ApprovalCompany> getR() {
            return R;
        }

        public List<ApprovalCompany> getS() {
            return S;
        }

        public List<ApprovalCompany> getT() {
            return T;
        }

        public List<ApprovalCompany> getU() {
            return U;
        }

        public List<ApprovalCompany> getV() {
            return V;
        }

        public List<ApprovalCompany> getW() {
            return W;
        }

        public List<ApprovalCompany> getX() {
            return X;
        }

        public List<ApprovalCompany> getY() {
            return Y;
        }

        public List<ApprovalCompany> getZ() {
            return Z;
        }

        /**
         * The setters store the given list itself, so later edits the caller makes to that list
         * show up in the next parseData result.
         */
        public void setA(List<ApprovalCompany> a) {
            A = a;
        }

        public void setB(List<ApprovalCompany> b) {
            B = b;
        }

        public void setC(List<ApprovalCompany> c) {
            C = c;
        }

        public void setD(List<ApprovalCompany> d) {
            D = d;
        }

        public void setE(List<ApprovalCompany> e) {
            E = e;
        }

        public void setF(List<ApprovalCompany> f) {
            F = f;
        }

        public void setG(List<ApprovalCompany> g) {
            G = g;
        }

        public void setH(List<ApprovalCompany> h) {
            H = h;
        }

        public void setI(List<ApprovalCompany> i) {
            I = i;
        }

        public void setJ(List<ApprovalCompany> j) {
            J = j;
        }

        public void setK(List<ApprovalCompany> k) {
            K = k;
        }

        public void setL(List<ApprovalCompany> l) {
            L = l;
        }

        public void setM(List<ApprovalCompany> m) {
            M = m;
        }

        public void setN(List<ApprovalCompany> n) {
            N = n;
        }

        public void setO(List<ApprovalCompany> o) {
            O = o;
        }

        public void setOther(List<ApprovalCompany> other) {
            this.other = other;
        }

        public void setP(List<ApprovalCompany> p) {
            P = p;
        }

        public void setQ(List<ApprovalCompany> q) {
            Q = q;
        }

        public void setR(List<ApprovalCompany> r) {
            R = r;
        }

        public void setS(List<ApprovalCompany> s) {
            S = s;
        }

        public void setT(List<ApprovalCompany> t) {
            T = t;
        }

        public void setU(List<ApprovalCompany> u) {
            U = u;
        }

        public void setV(List<ApprovalCompany> v) {
            V = v;
        }

        public void setW(List<ApprovalCompany> w) {
            W = w;
        }

        public void setX(List<ApprovalCompany> x) {
            X = x;
        }

        public void setY(List<ApprovalCompany> y) {
            Y = y;
        }

        public void setZ(List<ApprovalCompany> z) {
            Z = z;
        }
    }
    /**
     * Either one company from the grouped response or a header made by parseData. The isTitle flag
     * tells the two apart.
     */
    public static class ApprovalCompany{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Id as a long. Header entries leave it at 0.
         */
        private long id;
        private String name;
        /**
         * Two independent counters stored as given. Nothing here relates them to each other or
         * keeps them non-negative.
         */
        private int initiateCounts;
        private int approveCounts;
        /**
         * False unless setTitle(true) is called. parseData sets it only on the headers it creates.
         */
        private boolean isTitle;



        public int getApproveCounts() {
            return approveCounts;
        }

        public long getId() {
            return id;
        }

        public int getInitiateCounts() {
            return initiateCounts;
        }

        public String getName() {
            return name;
        }

        /**
         * The getter keeps the field's "is" prefix, so the boolean is read through isTitle while
         * the setter is named setTitle.
         */
        public boolean isTitle() {
            return isTitle;
        }

        public void setApproveCounts(int approveCounts) {
            this.approveCounts = approveCounts;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInitiateCounts(int initiateCounts) {
            this.initiateCounts = initiateCounts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}
