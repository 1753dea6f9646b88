/*
 * Holds a person-picker response whose people arrive grouped under letter keys and turns them into
 * one flat, ordered list. The payload sits in data as an UsersSort. getPersons calls parseData
 * lazily. parseData walks the groups A to Z and then the 其他 group, tags each Person with that
 * group's letter (or "#"), and appends it to one ArrayList cached in persons. addAll adds
 * references, so the same Person objects sit in both data's group lists and the flat list. The
 * headLetter written while parsing, and any later isChecked change, show through both.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, as are UsersSort and Person, so a whole instance can be serialized, including the
 * cached persons list.
 */
public class CustomSeclectPersonBean extends BaseResultModel implements Serializable {
    /**
     * Robust patch hook read by getPersons and parseData. When PatchProxy.isSupport reports a
     * patch for that method, the dispatched result is returned and the local body is skipped.
     * Being static, it belongs to no instance and is not part of the serialized form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw grouped payload; while it is null, parseData returns an empty list.
     */
    private UsersSort data;

    public UsersSort getData() {
        return data;
    }

    /**
     * Replacing the groups here does not clear persons. If getPersons already cached a non-empty
     * list, it keeps returning the old people until that list is emptied, for example by clearing
     * the list getPersons returned.
     */
    public void setData(UsersSort data) {
        this.data = data;
    }

    // Persons grouped by initial letter; field names are the JSON keys
    public static class UsersSort implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * parseData reads groups A through Z in declaration order. A null group is skipped, an
         * empty one adds nothing, and the order inside a group is kept.
         */
        private List<Person> A;
        private List<Person> B;
        private List<Person> C;
        private List<Person> D;
        private List<Person> E;
        private List<Person> F;
        private List<Person> G;
        private List<Person> H;
        private List<Person> I;
        private List<Person> J;
        private List<Person> K;
        private List<Person> L;
        private List<Person> M;
        private List<Person> N;
        private List<Person> O;
        private List<Person> P;
        private List<Person> Q;
        private List<Person> R;
        private List<Person> S;
        private List<Person> T;
        private List<Person> U;
        private List<Person> V;
        private List<Person> W;
        private List<Person> X;
        private List<Person> Y;
        private List<Person> Z;
        /**
         * Catch-all group. parseData reads it after Z and sets its members' headLetter to "#"
         * rather than a letter, so they always come last in the flat list.
         */
        private List<Person> 其他;

        public List<Person> getA() {
            return A;
        }

        public void setA(List<Person> a) {
            this.A = a;
        }

        public List<Person> getB() {
            return B;
        }

        public void setB(List<Person> b) {
            this.B = b;
        }

        public List<Person> getC() {
            return C;
        }

        public void setC(List<Person> c) {
            this.C = c;
        }

        public List<Person> getD() {
            return D;
        }

        public void setD(List<Person> d) {
            this.D = d;
        }

        public List<Person> getE() {
            return E;
        }

        public void setE(List<Person> e) {
            this.E = e;
        }

        public List<Person> getF() {
            return F;
        }

        public void setF(List<Person> f) {
            this.F = f;
        }

        public List<Person> getG() {
            return G;
        }

        public void setG(List<Person> g) {
            this.G = g;
        }

        public List<Person> getH() {
            return H;
        }

        public void setH(List<Person> h) {
            this.H = h;
        }

        public List<Person> getI() {
            return I;
        }

        public void setI(List<Person> i) {
            this.I = i;
        }

        public List<Person> getJ() {
            return J;
        }

        public void setJ(List<Person> j) {
            this.J = j;
        }

        public List<Person> getK() {
            return K;
        }

        public void setK(List<Person> k) {
            this.K = k;
        }

        public List<Person> getL() {
            return L;
        }

        public void setL(List<Person> l) {
            this.L = l;
        }

        public List<Person> getM() {
            return M;
        }

        public void setM(List<Person> m) {
            this.M = m;
        }

        public List<Person> getN() {
            return N;
        }

        public void setN(List<Person> n) {
            this.N = n;
        }

        public List<Person> getO() {
            return O;
        }

        public void setO(List<Person> o) {
            this.O = o;
        }

        public List<Person> getP() {
            return P;
        }

        public void setP(List<Person> p) {
            this.P = p;
        }

        public List<Person> getQ() {
            return Q;
        }

        public void setQ(List<Person> q) {
            this.Q = q;
        }

        public List<Person> getR() {
            return R;
        }

        public void setR(List<Person> r) {
            this.R = r;
        }

        public List<Person> getS() {
            return S;
        }

        public void setS(List<Person> s) {
            this.S = s;
        }

        public List<Person> getT() {
            return T;
        }

        public void setT(List<Person> t) {
            this.T = t;
        }

        public List<Person> getU() {
            return U;
        }

        public void setU(List<Person> u) {
            this.U = u;
        }

        public List<Person> getV() {
            return V;
        }

        public void setV(List<Person> v) {
            this.V = v;
        }

        public List<Person> getW() {
            return W;
        }

        public void setW(List<Person> w) {
            this.W = w;
        }

        public List<Person> getX() {
            return X;
        }

        public void setX(List<Person> x) {
            this.X = x;
        }

        public List<Person> getY() {
            return Y;
        }

        public void setY(List<Person> y) {
            this.Y = y;
        }

        public List<Person> getZ() {
            return Z;
        }

        public void setZ(List<Person> z) {
            this.Z = z;
        }

        public List<Person> get其他() {
            return 其他;
        }

        public void set其他(List<Person> otherPersons) {
            this.其他 = otherPersons;
        }
    }

    /**
     * Flat-list cache built by parseData. Null or empty means not yet built, so getPersons
     * rebuilds on every call while the result stays empty.
     */
    private List<Person> persons;

    /**
     * Returns the cached flat list, building it on first use. Because the check is null or size 0,
     * a response with no people re-runs parseData on each call and assigns a new empty list. That
     * happens when data is null or every group is null or empty. The returned list is the cache
     * itself: adding to or removing from it changes what later calls see, and clearing it forces a
     * fresh parse.
     */
    public List<Person> getPersons() {
        // If Robust has a patch for this method, its result is returned instead, and the lazy
        // cache below is neither read nor written.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1997, null, List.class)) {
            return (List<Person>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1997, null,
                    List.class);
        }
        if (persons == null || persons.size() == 0) {
            persons = parseData();
        }
        return persons;
    }

    /**
     * Builds a new list from data, group by group, on every call. Example: A=[p1], C=[p2, p3],
     * 其他=[p4] and all other groups null gives [p1, p2, p3, p4], with headLetter "A", "C", "C" and
     * "#". Any headLetter a person already had is overwritten with its group's tag. A null element
     * inside a group throws NullPointerException at setHeadLetter.
     */
    private List<Person> parseData() {
        // A patched implementation, when present, replaces the whole parse, and nothing below
        // runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1998, null, List.class)) {
            return (List<Person>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1998, null,
                    List.class);
        }
        // A fresh list on every call, which getPersons then stores as its cache.
        List<Person> people = new ArrayList<>();

        // With no data there are no groups to read, so an empty list is returned, and getPersons
        // will try again on its next call.
        if (data == null)
            return people;

        // 'Z' + 1 stands for the "other" group, marked with '#'
        for (char c = 'A'; c <= 'Z' + 1; c++) {
            // The loop condition compares the char promoted to int. c runs from 'A' (65) through
            // 'Z' + 1 (91), 27 passes, and stops at 92. The order of these passes fixes the order
            // of the flat list.
            switch (c){
                // Every letter case follows one pattern: skip a null group, tag each member with
                // String.valueOf(c) ("A" when c is 'A'), then append the group with addAll so its
                // order is kept. The tagged objects are the very ones appended. A new group would
                // need a field, a getter and a case here.
                case 'A':
                    if (data.getA()!=null){
                        for (Person person : data.getA()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getA());
                    }
                    break;
                case 'B':
                    if (data.getB()!=null){
                        for (Person person : data.getB()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getB());
                    }
                    break;
                case 'C':
                    if (data.getC()!=null){
                        for (Person person : data.getC()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getC());
                    }
                    break;
                case 'D':
                    if (data.getD()!=null){
                        for (Person person : data.getD()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getD());
                    }
                    break;
                case 'E':
                    if (data.getE()!=null){
                        for (Person person : data.getE()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getE());
                    }
                    break;
                case 'F':
                    if (data.getF()!=null){
                        for (Person person : data.getF()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getF());
                    }
                    break;
                case 'G':
                    if (data.getG()!=null){
                        for (Person person : data.getG()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getG());
                    }
                    break;
                case 'H':
                    if (data.getH()!=null){
                        for (Person person : data.getH()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getH());
                    }
                    break;
                case 'I':
                    if (data.getI()!=null){
                        for (Person person : data.getI()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getI());
                    }
                    break;
                case 'J':
                    if (data.getJ()!=null){
                        for (Person person : data.getJ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getJ());
                    }
                    break;
                case 'K':
                    if (data.getK()!=null){
                        for (Person person : data.getK()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getK());
                    }
                    break;
                case 'L':
                    if (data.getL()!=null){
                        for (Person person : data.getL()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getL());
                    }
                    break;
                case 'M':
                    if (data.getM()!=null){
                        for (Person person : data.getM()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getM());
                    }
                    break;
                case 'N':
                    if (data.getN()!=null){
                        for (Person person : data.getN()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getN());
                    }
                    break;
                case 'O':
                    if (data.getO()!=null){
                        for (Person person : data.getO()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getO());
                    }
                    break;
                case 'P':
                    if (data.getP()!=null){
                        for (Person person : data.getP()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getP());
                    }
                    break;
                case 'Q':
                    if (data.getQ()!=null){
                        for (Person person : data.getQ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getQ());
                    }
                    break;
                case 'R':
                    if (data.getR()!=null){
                        for (Person person : data.getR()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getR());
                    }
                    break;
                case 'S':
                    if (data.getS()!=null){
                        for (Person person : data.getS()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getS());
                    }
                    break;
                case 'T':
                    if (data.getT()!=null){
                        for (Person person : data.getT()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getT());
                    }
                    break;
                case 'U':
                    if (data.getU()!=null){
                        for (Person person : data.getU()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getU());
                    }
                    break;
                case 'V':
                    if (data.getV()!=null){
                        for (Person person : data.getV()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getV());
                    }
                    break;
                case 'W':
                    if (data.getW()!=null){
                        for (Person person : data.getW()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getW());
                    }
                    break;
                case 'X':
                    if (data.getX()!=null){
                        for (Person person : data.getX()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getX());
                    }
                    break;
                case 'Y':
                    if (data.getY()!=null){
                        for (Person person : data.getY()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getY());
                    }
                    break;
                case 'Z':
                    if (data.getZ()!=null){
                        for (Person person : data.getZ()) {
                            person.setHeadLetter(String.valueOf(c));
                        }
                        people.addAll(data.getZ());
                    }
                    break;
                // 'Z' + 1 is a constant int (91) that fits in a char, so it is a legal case label.
                // The tag here is the fixed string "#" instead of String.valueOf(c), which would
                // give "[".
                case 'Z' + 1:
                    if (data.get其他()!=null){
                        for (Person person : data.get其他()) {
                            person.setHeadLetter("#");
                        }
                        people.addAll(data.get其他());
                    }
                    break;
            }
        }

        // Order is A..Z, then 其他. Groups with no entries leave no gap and add no separator entry.
        return people;
    }

    /**
     * One selectable person. headLetter is filled only by parseData. isChecked starts false and is
     * not set anywhere in this file, so selection state lives on these shared objects. The int
     * fields read 0 when not supplied.
     */
    public static class Person implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int userId;
        /**
         * Group tag: a letter "A" to "Z", or "#", after parseData; null for a Person that never
         * went through it.
         */
        private String headLetter;
        private String userName;
        private int companyRoleType;
        private String companyDepartmentName;
        private int companyDepartmentId;
        private String projectDepartmentName;
        private int projectDepartmentId;
        private String mobile;
        private int type;
        /**
         * parseData never touches this flag. A re-parse reuses the same Person objects from data,
         * so checks already made survive it.
         */
        private boolean isChecked;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int id) {
            this.userId = id;
        }

        public String getHeadLetter() {
            return headLetter;
        }

        public void setHeadLetter(String headLetter) {
            this.headLetter = headLetter;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCompanyRoleType() {
            return companyRoleType;
        }

        public void setCompanyRoleType(int roleLabel) {
            this.companyRoleType = roleLabel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getCompanyDepartmentId() {
            return companyDepartmentId;
        }

        public void setCompanyDepartmentId(int companyDepartmentId) {
            this.companyDepartmentId = companyDepartmentId;
        }

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public void setProjectDepartmentId(int projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public String getCompanyDepartmentName() {
            return companyDepartmentName;
        }

        public void setCompanyDepartmentName(String companyDepartmentName) {
            this.companyDepartmentName = companyDepartmentName;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
