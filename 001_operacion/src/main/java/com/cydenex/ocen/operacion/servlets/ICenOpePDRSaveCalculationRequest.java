/*
 * Reads a request that carries one optional criterios block and a repeatable list of calc entries.
 * The top structure registers Criterios and Calc as its two child definitions, and its getters
 * reach each child by offset from nInitialComplexDefinition. Each child registers its fields in a
 * fixed array, and every getter reads its field by offset from nInitialSimpleDefinition in that
 * order. Numeric and boolean getters read with flag true and unbox the value, and their exists
 * methods only report whether the getter returned without InvalidRequest; String getters read with
 * flag false, return the value as read, and their exists methods test it for null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePDRSaveCalculationRequest extends Request, IValidable{

    // Getters para la cadena criterios

    public Criterios getCriterios() throws InvalidRequest;
    public boolean existsCriterios();

    // Getters para el campo <implied> calc

    public int getCalcCount() throws InvalidRequest;
    public Calc getCalc(int i) throws InvalidRequest;
    public boolean existsCalc();

    //--------------------------------------------------------------------------------------- Inner classes for structures

    class  __CenOpePDRSaveCalculation__ extends ExchangeStructure3{
        /**
         * Static session, held per thread. No getter in this request
         * converts dates, so here the session is only stored and returned.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // A thread that reads SESSION before any write gets its own new, empty Session rather
            // than one shared with other threads.
            protected Session initialValue() {
                return  new Session();
            }
        };
        void writeSession(Session session){
            __CenOpePDRSaveCalculation__.SESSION.set(session);
        }
        Session readSession(){
            return __CenOpePDRSaveCalculation__.SESSION.get();
        }

        /**
            Inicialización de las definiciones internas de variables
            @param strName nombre de la estructura
            @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
            @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
        */
        protected  __CenOpePDRSaveCalculation__(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // The array order sets the child offsets: criterios at nInitialComplexDefinition + 0
            // and calc at + 1; getCriterios, getCalcCount and getCalc all depend on this order.
            ExchangeStructure arExchangeStructureInstance[ ] = {
                new Criterios() ,
                new Calc() ,
            };
            nInitialComplexDefinition = appendComplexDefinitions(arExchangeStructureInstance);
        }

        /**
            Constructor por defecto. Establece valores de inicialización y un arranger por defecto  para la estructura.
        */
        public  __CenOpePDRSaveCalculation__(){
            // The top structure is neither repeatable nor mandatory; the arranger is set only by
            // this constructor, not by the protected one it calls.
            this("CenOpePDRSaveCalculation", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //--------------------------------------------------------------------------------- Getters for structure criterios
        private int nInitialComplexDefinition;
        public Criterios getCriterios()  throws InvalidRequest{
            // Criterios is built as non-repeatable, so only instance 0 of the offset + 0 slot is
            // read; the cast expects that slot to hold a Criterios.
            return  ((Criterios )((ExchangeStructure3)readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0)) ;
        }

        public boolean existsCriterios() {
            try{
                // False comes back both when the read throws InvalidRequest and when it returns
                // null; any other exception from the read is not caught.
                return getCriterios()!=null;
            } catch ( InvalidRequest e ){
                return false;
            }
        }

        //--------------------------------------------------------------------------------- Getters for implied
        // Getters para el campo <implied> calc

        public int getCalcCount()  throws InvalidRequest{
            // Counts the instances in the calc slot at offset + 1; with no calc entries the count
            // is zero and existsCalc returns false.
            return ( (((ExchangeStructure3)readFinalStructureForRead(nInitialComplexDefinition + 1) ) ).readInstanceCount()); 
        } 

        public Calc getCalc(int nIndexInstance)  throws InvalidRequest{
            // The index goes to readInstance unchanged, so callers walk the entries from 0 up to
            // getCalcCount() - 1.
            return  ((Calc )((ExchangeStructure3)readFinalStructureForRead(nInitialComplexDefinition + 1)).readInstance(nIndexInstance)) ;
        }

        public boolean existsCalc() {
            try{
                // A read failure on the calc slot is reported the same way as an empty list.
                return getCalcCount()>0;
            } catch ( InvalidRequest e ){
                return false;
            }
        }
    }

    class Criterios extends ExchangeStructure3 {
        /**
            Inicialización de las definiciones internas de variables
            @param strName nombre de la estructura
            @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
            @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
        */
        protected  Criterios(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // Offsets follow this order: c1_anno_ini + 0, c2_anno_fin + 1 and c3_annos_excl + 2;
            // unlike several Calc fields, all three use the two-argument ExchangeVariable
            // constructor.
            ExchangeVariable arExchangeVariablesInstance[ ] = {
                new ExchangeVariable_Long("c1_anno_ini", ""),
                new ExchangeVariable_Long("c2_anno_fin", ""),
                new ExchangeVariable_String("c3_annos_excl", ""),
            };
            nInitialSimpleDefinition = appendSimpleDefinitions( arExchangeVariablesInstance ) ;
        }

        /**
            Constructor por defecto. Establece valores de inicialización y un arranger por defecto para la estructura opcional criterios
        */
        public Criterios(){
            // The block is named criterios and is neither repeatable nor mandatory, which is why
            // existsCriterios is needed before reading it.
            this("criterios", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //--------------------------------------------------------------------------------- Getters for c1_anno_ini
        private int nInitialSimpleDefinition;
        public long getC1AnnoIni() throws InvalidRequest {
            // Reads offset + 0 with flag true and unboxes with longValue(); only InvalidRequest
            // from the read is a declared failure, and a null reaching longValue() would surface
            // as a NullPointerException instead.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue() ;
        }

        public boolean existsC1AnnoIni() {
            try {
                // The value is discarded; the check is true exactly when the getter returns
                // normally.
                getC1AnnoIni();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> c2_anno_fin

        public long getC2AnnoFin() throws InvalidRequest {
            // Offset + 1 is c2_anno_fin, the second entry of the Criterios array, read and unboxed
            // like c1_anno_ini.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue() ;
        }

        public boolean existsC2AnnoFin() {
            try {
                getC2AnnoFin();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> c3_annos_excl

        public String getC3AnnosExcl() throws InvalidRequest {
            // Offset + 2 is the only String field of Criterios; it is read with flag false and
            // returned as read, so null can come back and existsC3AnnosExcl tests for it.
            return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false)) ;
        }

        public boolean existsC3AnnosExcl() {
            try {
                return getC3AnnosExcl()!=null;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }
    }

    class Calc extends ExchangeStructure3 {
        /**
            Inicialización de las definiciones internas de variables
            @param strName nombre de la estructura
            @param bRepeatable :TRUE si la estructura es repetible; FALSE en otro caso
            @param bMandatory :TRUE si la estructura es obligatoria; FALSE en otro caso
        */
        protected  Calc(String strName, boolean bRepeatable, boolean bMandatory){
            super(strName, bRepeatable, bMandatory);

            // The order of this array fixes every getter offset: id_sec_elem 0, id_pdr_percentil
            // 1, perc_person 2, manual 3, completo 4, id_pdr_estado 5, anno 6, valor_anual 7, the
            // twelve monthly values 8 to 19 from valor_enero to valor_diciemb, valor_desv_est 20,
            // valor_varianza 21 and valor_dev_est_rel 22. Inserting or removing an entry shifts
            // every later offset. valor_varianza is declared as a String, unlike the other valor_
            // entries, and its getter returns a String.
            ExchangeVariable arExchangeVariablesImplied[ ] = {
                new ExchangeVariable_Long("id_sec_elem", "", true),
                new ExchangeVariable_Long("id_pdr_percentil", ""),
                new ExchangeVariable_String("perc_person", ""),
                new ExchangeVariable_Boolean("manual", "", true),
                new ExchangeVariable_Boolean("completo", ""),
                new ExchangeVariable_Long("id_pdr_estado", "", true),
                new ExchangeVariable_Long("anno", "", true),
                new ExchangeVariable_Double("valor_anual", ""),
                new ExchangeVariable_Double("valor_enero", ""),
                new ExchangeVariable_Double("valor_febrero", ""),
                new ExchangeVariable_Double("valor_marzo", ""),
                new ExchangeVariable_Double("valor_abril", ""),
                new ExchangeVariable_Double("valor_mayo", ""),
                new ExchangeVariable_Double("valor_junio", ""),
                new ExchangeVariable_Double("valor_julio", ""),
                new ExchangeVariable_Double("valor_agosto", ""),
                new ExchangeVariable_Double("valor_sept", ""),
                new ExchangeVariable_Double("valor_octubre", ""),
                new ExchangeVariable_Double("valor_noviemb", ""),
                new ExchangeVariable_Double("valor_diciemb", ""),
                new ExchangeVariable_Double("valor_desv_est", ""),
                new ExchangeVariable_String("valor_varianza", ""),
                new ExchangeVariable_Double("valor_dev_est_rel", ""),
            };
           nInitialSimpleDefinition = appendSimpleDefinitions( arExchangeVariablesImplied ) ;
        }

        /**
            Constructor por defecto. Establece valores de inicialización y un arranger por defecto.
        */
        public Calc(){
            // Calc is built as repeatable, which lets the top structure hold several entries in
            // its offset + 1 slot and makes getCalcCount meaningful.
            this("calc", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        //--------------------------------------------------------------------------------- Getters for mandatory id_sec_elem
        private int nInitialSimpleDefinition;
        public long getIdSecElem() throws InvalidRequest {
            // Offset + 0 is id_sec_elem, the first array entry; the Long read with flag true is
            // unboxed to a primitive.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],true)).longValue() ;
        }

        public boolean existsIdSecElem() {
            try {
                // Calls the getter only for its side effect; true means the read did not throw
                // InvalidRequest.
                getIdSecElem();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> id_pdr_percentil

        public long getIdPdrPercentil() throws InvalidRequest {
            // Offset + 1 is id_pdr_percentil, read as a Long with flag true and unboxed.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],true)).longValue() ;
        }

        public boolean existsIdPdrPercentil() {
            try {
                getIdPdrPercentil();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> perc_person

        public String getPercPerson() throws InvalidRequest {
            // Offset + 2 is perc_person, a String read with flag false and returned as read, so
            // the result may be null.
            return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false)) ;
        }

        public boolean existsPercPerson() {
            try {
                // For this String field, presence means a non-null value rather than merely a read
                // that did not throw.
                return getPercPerson()!=null;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> manual

        public boolean getManual() throws InvalidRequest {
            // Offset + 3 is manual; the Boolean is unboxed with booleanValue(), so the getter
            // returns a primitive.
            return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true)).booleanValue() ;
        }

        public boolean existsManual() {
            try {
                getManual();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> completo

        public boolean getCompleto() throws InvalidRequest {
            // Offset + 4 is completo, read and unboxed the same way as manual.
            return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],true)).booleanValue() ;
        }

        public boolean existsCompleto() {
            try {
                // Only InvalidRequest is turned into false; any other exception from getCompleto
                // passes through.
                getCompleto();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> id_pdr_estado

        public long getIdPdrEstado() throws InvalidRequest {
            // Offset + 5 is id_pdr_estado, the sixth array entry, read as a Long and unboxed.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],true)).longValue() ;
        }

        public boolean existsIdPdrEstado() {
            try {
                getIdPdrEstado();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> anno

        public long getAnno() throws InvalidRequest {
            // Offset + 6 is anno, the last Long entry before the Double values start.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],true)).longValue() ;
        }

        public boolean existsAnno() {
            try {
                getAnno();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_anual

        public double getValorAnual() throws InvalidRequest {
            // Offset + 7 is valor_anual, the first Double entry, read with flag true and unboxed
            // with doubleValue().
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],true)).doubleValue() ;
        }

        public boolean existsValorAnual() {
            try {
                getValorAnual();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_enero

        public double getValorEnero() throws InvalidRequest {
            // The monthly values start right after anno (+ 6) and valor_anual (+ 7), so January is
            // at + 8.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],true)).doubleValue() ;
        }

        public boolean existsValorEnero() {
            try {
                getValorEnero();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_febrero

        public double getValorFebrero() throws InvalidRequest {
            // February is the second monthly value: 8 + 1 = 9.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],true)).doubleValue() ;
        }

        public boolean existsValorFebrero() {
            try {
                getValorFebrero();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_marzo

        public double getValorMarzo() throws InvalidRequest {
            // March: 8 + 2 = 10.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10],true)).doubleValue() ;
        }

        public boolean existsValorMarzo() {
            try {
                getValorMarzo();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        public double getValorAbril() throws InvalidRequest {
            // April: 8 + 3 = 11.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11],true)).doubleValue() ;
        }

        public boolean existsValorAbril() {
            try {
                getValorAbril();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_mayo

        public double getValorMayo() throws InvalidRequest {
            // May: 8 + 4 = 12.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12],true)).doubleValue() ;
        }

        public boolean existsValorMayo() {
            try {
                getValorMayo();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_junio

        public double getValorJunio() throws InvalidRequest {
            // June: 8 + 5 = 13.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13],true)).doubleValue() ;
        }

        public boolean existsValorJunio() {
            try {
                getValorJunio();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_julio

        public double getValorJulio() throws InvalidRequest {
            // July: 8 + 6 = 14.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14],true)).doubleValue() ;
        }

        public boolean existsValorJulio() {
            try {
                getValorJulio();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_agosto

        public double getValorAgosto() throws InvalidRequest {
            // August: 8 + 7 = 15.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15],true)).doubleValue() ;
        }

        public boolean existsValorAgosto() {
            try {
                getValorAgosto();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_sept

        public double getValorSept() throws InvalidRequest {
            // valor_sept is the ninth monthly value: 8 + 8 = 16.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16],true)).doubleValue() ;
        }

        public boolean existsValorSept() {
            try {
                getValorSept();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_octubre

        public double getValorOctubre() throws InvalidRequest {
            // October: 8 + 9 = 17.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17],true)).doubleValue() ;
        }

        public boolean existsValorOctubre() {
            try {
                getValorOctubre();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_noviemb

        public double getValorNoviemb() throws InvalidRequest {
            // valor_noviemb: 8 + 10 = 18.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18],true)).doubleValue() ;
        }

        public boolean existsValorNoviemb() {
            try {
                getValorNoviemb();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_diciemb

        public double getValorDiciemb() throws InvalidRequest {
            // valor_diciemb is the twelfth and last monthly value: 8 + 11 = 19.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19],true)).doubleValue() ;
        }

        public boolean existsValorDiciemb() {
            try {
                getValorDiciemb();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_desv_est

        public double getValorDesvEst() throws InvalidRequest {
            // Offset + 20 is valor_desv_est, the first entry after the monthly block, read as a
            // Double and unboxed.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20],true)).doubleValue() ;
        }

        public boolean existsValorDesvEst() {
            try {
                getValorDesvEst();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_varianza

        public String getValorVarianza() throws InvalidRequest {
            // Offset + 21 is valor_varianza, a String read with flag false and returned without
            // unboxing, so it may be null.
            return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21],false)) ;
        }

        public boolean existsValorVarianza() {
            try {
                // As with the other String fields, presence here means a non-null value.
                return getValorVarianza()!=null;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }

        // Getters para el campo <cond> valor_dev_est_rel

        public double getValorDevEstRel() throws InvalidRequest {
            // Offset + 22 is valor_dev_est_rel, the last of the 23 entries and so the highest
            // offset in Calc.
            return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22],true)).doubleValue() ;
        }

        public boolean existsValorDevEstRel() {
            try {
                getValorDevEstRel();
                return true;
            }
            catch ( InvalidRequest e ) {
                return false;
            }
        }
    }
}
