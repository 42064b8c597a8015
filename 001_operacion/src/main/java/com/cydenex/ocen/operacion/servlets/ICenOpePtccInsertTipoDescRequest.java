/*
 * Reads the insert request for a tipo-desc record as a tree of named exchange structures: a root
 * with a repeatable acc_aislam list and a single historico block. The root's constructor registers
 * both children in a fixed order, and its getters reach each child by that position. Each child
 * registers its own typed values (Long or String) and reads them back by position as well, so
 * array order and getter offsets must stay in step. Every get method may throw InvalidRequest. The
 * matching exists method turns that exception into false, so callers can probe a value before
 * reading it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The get methods throw InvalidRequest, while the exists methods never throw and return false
 * instead, so a caller can check presence first and then read without a try block.
 */
public interface ICenOpePtccInsertTipoDescRequest
    extends Request,
    IValidable {

    /**
     * Returns how many acc_aislam entries the request holds; zero is what makes existsAccAislam
     * return false.
     */
    int getAccAislamCount() throws InvalidRequest;

    /**
     * index is zero-based and valid from 0 to getAccAislamCount() minus 1; what happens outside
     * that range is left to readInstance.
     */
    AccAislam getAccAislam(int index) throws InvalidRequest;

    boolean existsAccAislam();

    /**
     * There is no count or index here because the historico child is read as a single instance.
     */
    Historico getHistorico() throws InvalidRequest;

    boolean existsHistorico();

    /**
     * Root structure named CenOpePtccInsertTipoDesc, built with both flags false. It owns the two
     * child structures and serves the interface accessors by slot offset from
     * nInitialComplexDefinition.
     */
    public static class __CenOpePtccInsertTipoDesc__
        extends ExchangeStructure3 {

        /**
         * Base slot of the first child registered below: AccAislam is read at this value plus 0
         * and Historico at plus 1. Reordering the constructor array would swap what the two
         * getters read.
         */
        private int nInitialComplexDefinition;

        /**
         * Held per instance, so writeSession replaces the Session of this instance only.
         */
        Session SESSION = new Session() {
            // The anonymous subclass overrides initialValue to return a new plain Session; when
            // Session calls it is decided by Session itself.
            protected Session initialValue() {
                return new Session();
            }
        };

        protected __CenOpePtccInsertTipoDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Array order fixes the slot offsets: AccAislam first (offset 0), Historico second
            // (offset 1).
            ExchangeStructure[] complexDefinitions = {
                new ICenOpePtccInsertTipoDescRequest.AccAislam(),
                new ICenOpePtccInsertTipoDescRequest.Historico()
            };
            // The returned value becomes the base that the getters add 0 and 1 to; for example, a
            // return of 2 puts AccAislam at slot 2 and Historico at slot 3.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePtccInsertTipoDesc__() {
            // Delegates with the fixed element name and non-repeatable, non-mandatory flags, and
            // only then installs the arranger over the fully constructed object.
            this("CenOpePtccInsertTipoDesc",false,false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Assigns the per-instance field, not a shared value.
         */
        void writeSession(Session session) {
            SESSION = session;
        }

        /**
         * Returns the Session most recently stored by writeSession, or the one created at field
         * initialisation if writeSession was never called.
         */
        Session readSession() {
            return SESSION;
        }

        public int getAccAislamCount() throws InvalidRequest {
            // readFinalStructureForRead finds the child at slot base plus 0, and readInstanceCount
            // gives how many acc_aislam instances it holds.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public AccAislam getAccAislam(int index) throws InvalidRequest {
            // The cast relies on slot base plus 0 having been registered with an AccAislam
            // definition in the constructor.
            return (AccAislam)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public boolean existsAccAislam() {
            try
            {
                // Any InvalidRequest raised while counting is reported as absence rather than
                // propagated.
                return getAccAislamCount() > 0;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Historico getHistorico() throws InvalidRequest {
            // Only instance 0 is read, matching the non-repeatable flag that Historico's public
            // constructor passes.
            return (Historico)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsHistorico() {
            try
            {
                // Returns false on either a null instance or an InvalidRequest, so both kinds of
                // absence look the same to the caller.
                return getHistorico() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }

    /**
     * One acc_aislam entry of 33 values. Long values are read with flag true and String values
     * with flag false, and each exists method wraps its getter.
     */
    public static class AccAislam
        extends ExchangeStructure3 {

        /**
         * Base slot of the fields appended below. Each getter adds its fixed offset from 0 to 32,
         * which must equal the value's position in the constructor array.
         */
        private int nInitialField;

        protected AccAislam(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Position in this array is the offset used by the matching getter; for example, kks
            // is fifth, so getKks reads nInitialField plus 4.
            ExchangeVariable[] fields = {
                new ExchangeVariable_Long("frontera", ""),
                new ExchangeVariable_Long("id_ptcc_tipo_desc", ""),
                new ExchangeVariable_Long("id_secuencial_elementos", ""),
                new ExchangeVariable_String("ind_accion_tarjeta", ""),
                new ExchangeVariable_String("kks", ""),
                new ExchangeVariable_String("location", ""),
                new ExchangeVariable_String("nom_funcional", ""),
                new ExchangeVariable_Long("num_tarjeta", ""),
                new ExchangeVariable_String("observaciones", ""),
                new ExchangeVariable_Long("orden_ejec", ""),
                new ExchangeVariable_Long("orden_lev", ""),
                new ExchangeVariable_String("otros_ejec", ""),
                new ExchangeVariable_String("otros_lev", ""),
                new ExchangeVariable_String("sec_ejec_int_ab", ""),
                new ExchangeVariable_String("sec_ejec_int_bl", ""),
                new ExchangeVariable_String("sec_ejec_int_ce", ""),
                new ExchangeVariable_String("sec_ejec_int_ex", ""),
                new ExchangeVariable_String("sec_ejec_int_pt", ""),
                new ExchangeVariable_String("sec_ejec_int_tag", ""),
                new ExchangeVariable_String("sec_ejec_valv_ab", ""),
                new ExchangeVariable_String("sec_ejec_valv_bl", ""),
                new ExchangeVariable_String("sec_ejec_valv_ce", ""),
                new ExchangeVariable_String("sec_ejec_valv_tag", ""),
                new ExchangeVariable_String("sec_lev_int_ab", ""),
                new ExchangeVariable_String("sec_lev_int_bl", ""),
                new ExchangeVariable_String("sec_lev_int_ce", ""),
                new ExchangeVariable_String("sec_lev_int_ex", ""),
                new ExchangeVariable_String("sec_lev_int_pt", ""),
                new ExchangeVariable_String("sec_lev_int_tag", ""),
                new ExchangeVariable_String("sec_lev_valv_ab", ""),
                new ExchangeVariable_String("sec_lev_valv_bl", ""),
                new ExchangeVariable_String("sec_lev_valv_ce", ""),
                new ExchangeVariable_String("sec_lev_valv_tag", "")
            };
            // The returned base is stored so the getters keep their offsets relative to where
            // these fields landed in the structure.
            nInitialField = appendFields(fields);
        }

        public AccAislam() {
            // Repeatable true is set only for this child, which fits the count-and-index access
            // the root offers for it.
            this("acc_aislam",true,false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getFrontera() throws InvalidRequest {
           // The value is cast to Long and unboxed to long. Every Long read in this file passes
           // true as the second argument, and every String read passes false.
           return (Long)readFieldValue(fields[nInitialField + 0] , true);
        }

        /**
         * For numeric values, existence means only that the read raised no InvalidRequest; the
         * value is discarded, so a stored 0 still counts as present.
         */
        public boolean existsFrontera() {
            try
            {
                getFrontera();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public long getIdPtccTipoDesc() throws InvalidRequest {
           // Same name id_ptcc_tipo_desc as in Historico, but read from this structure's own
           // fields at offset 1, so the two are independent values.
           return (Long)readFieldValue(fields[nInitialField + 1] , true);
        }

        public boolean existsIdPtccTipoDesc() {
            try
            {
                getIdPtccTipoDesc();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public long getIdSecuencialElementos() throws InvalidRequest {
           return (Long)readFieldValue(fields[nInitialField + 2] , true);
        }

        public boolean existsIdSecuencialElementos() {
            try
            {
                getIdSecuencialElementos();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getIndAccionTarjeta() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 3] , false);
        }

        public boolean existsIndAccionTarjeta() {
            try
            {
                // A String value counts as present only if the read raised no exception and
                // returned a non-null value.
                return getIndAccionTarjeta() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getKks() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 4] , false);
        }

        public boolean existsKks() {
            try
            {
                return getKks() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getLocation() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 5] , false);
        }

        public boolean existsLocation() {
            try
            {
                return getLocation() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getNomFuncional() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 6] , false);
        }

        public boolean existsNomFuncional() {
            try
            {
                return getNomFuncional() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public long getNumTarjeta() throws InvalidRequest {
           // num_tarjeta is a Long at offset 7, between the String values nom_funcional (6) and
           // observaciones (8). The cast and flag of each getter must match the type created at
           // the same array position.
           return (Long)readFieldValue(fields[nInitialField + 7] , true);
        }

        public boolean existsNumTarjeta() {
            try
            {
                getNumTarjeta();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getObservaciones() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 8] , false);
        }

        public boolean existsObservaciones() {
            try
            {
                return getObservaciones() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public long getOrdenEjec() throws InvalidRequest {
           // orden_ejec and orden_lev are the last Long values, at offsets 9 and 10; every offset
           // from 11 upward is a String.
           return (Long)readFieldValue(fields[nInitialField + 9] , true);
        }

        public boolean existsOrdenEjec() {
            try
            {
                getOrdenEjec();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public long getOrdenLev() throws InvalidRequest {
           return (Long)readFieldValue(fields[nInitialField + 10] , true);
        }

        public boolean existsOrdenLev() {
            try
            {
                getOrdenLev();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getOtrosEjec() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 11] , false);
        }

        public boolean existsOtrosEjec() {
            try
            {
                return getOtrosEjec() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getOtrosLev() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 12] , false);
        }

        public boolean existsOtrosLev() {
            try
            {
                return getOtrosLev() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * Offsets 13 to 32 are all sec_ String values in array order. sec_ejec_int has six
         * variants (ab, bl, ce, ex, pt, tag at 13 to 18), and sec_ejec_valv has four (ab, bl, ce,
         * tag at 19 to 22).
         */
        public String getSecEjecIntAb() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 13] , false);
        }

        public boolean existsSecEjecIntAb() {
            try
            {
                return getSecEjecIntAb() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecIntBl() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 14] , false);
        }

        public boolean existsSecEjecIntBl() {
            try
            {
                return getSecEjecIntBl() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecIntCe() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 15] , false);
        }

        public boolean existsSecEjecIntCe() {
            try
            {
                return getSecEjecIntCe() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecIntEx() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 16] , false);
        }

        public boolean existsSecEjecIntEx() {
            try
            {
                return getSecEjecIntEx() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecIntPt() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 17] , false);
        }

        public boolean existsSecEjecIntPt() {
            try
            {
                return getSecEjecIntPt() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecIntTag() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 18] , false);
        }

        public boolean existsSecEjecIntTag() {
            try
            {
                return getSecEjecIntTag() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * sec_ejec_valv has no ex or pt variant, so its offsets run 19 to 22 with no gap after
         * sec_ejec_int_tag at 18.
         */
        public String getSecEjecValvAb() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 19] , false);
        }

        public boolean existsSecEjecValvAb() {
            try
            {
                return getSecEjecValvAb() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecValvBl() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 20] , false);
        }

        public boolean existsSecEjecValvBl() {
            try
            {
                return getSecEjecValvBl() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecValvCe() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 21] , false);
        }

        public boolean existsSecEjecValvCe() {
            try
            {
                return getSecEjecValvCe() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecEjecValvTag() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 22] , false);
        }

        public boolean existsSecEjecValvTag() {
            try
            {
                return getSecEjecValvTag() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        /**
         * The sec_lev group starts at 23 and repeats the sec_ejec layout: int ab, bl, ce, ex, pt,
         * tag at 23 to 28, then valv ab, bl, ce, tag at 29 to 32.
         */
        public String getSecLevIntAb() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 23] , false);
        }

        public boolean existsSecLevIntAb() {
            try
            {
                return getSecLevIntAb() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevIntBl() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 24] , false);
        }

        public boolean existsSecLevIntBl() {
            try
            {
                return getSecLevIntBl() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevIntCe() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 25] , false);
        }

        public boolean existsSecLevIntCe() {
            try
            {
                return getSecLevIntCe() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevIntEx() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 26] , false);
        }

        public boolean existsSecLevIntEx() {
            try
            {
                return getSecLevIntEx() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevIntPt() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 27] , false);
        }

        public boolean existsSecLevIntPt() {
            try
            {
                return getSecLevIntPt() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevIntTag() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 28] , false);
        }

        public boolean existsSecLevIntTag() {
            try
            {
                return getSecLevIntTag() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevValvAb() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 29] , false);
        }

        public boolean existsSecLevValvAb() {
            try
            {
                return getSecLevValvAb() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevValvBl() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 30] , false);
        }

        public boolean existsSecLevValvBl() {
            try
            {
                return getSecLevValvBl() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevValvCe() throws InvalidRequest {
           return (String)readFieldValue(fields[nInitialField + 31] , false);
        }

        public boolean existsSecLevValvCe() {
            try
            {
                return getSecLevValvCe() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        public String getSecLevValvTag() throws InvalidRequest {
           // Offset 32 is the last of the 33 values; a value appended to the constructor array
           // would be read at nInitialField plus 33.
           return (String)readFieldValue(fields[nInitialField + 32] , false);
        }

        public boolean existsSecLevValvTag() {
            try
            {
                return getSecLevValvTag() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        }

    /**
     * Single historico block of nine values, registered as simple definitions rather than fields,
     * so its getters index simpleDefinitions instead of fields.
     */
    public static class Historico
        extends ExchangeStructure3 {

        /**
         * Base slot of the simple definitions appended below; offsets 0 to 8 follow the
         * constructor array order.
         */
        private int nInitialSimpleDefinition;

        protected Historico(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_ptcc_tipo_desc", ""),
                new ExchangeVariable_Long("num_tarjetas", ""),
                new ExchangeVariable_String("usuario_modif", ""),
                new ExchangeVariable_Long("cod_instal", ""),
                new ExchangeVariable_Long("cod_elemento", ""),
                new ExchangeVariable_String("descripcion", ""),
                new ExchangeVariable_String("codigo", ""),
                new ExchangeVariable_Long("id_estado", ""),
                new ExchangeVariable_String("observaciones", "")
            };
            // appendSimpleDefinitions is used here rather than appendFields, so every getter in
            // this class reads the simpleDefinitions array that these values were appended to.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Historico() {
            // Non-repeatable, which fits the root reading only instance 0 of this child.
            this("historico",false,false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public long getIdPtccTipoDesc() throws InvalidRequest {
           // Reads slot 0 of this block's simple definitions. It is separate from the AccAislam
           // value of the same name.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0] , true);
        }

        public boolean existsIdPtccTipoDesc() {
            try
            {
                getIdPtccTipoDesc();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public long getNumTarjetas() throws InvalidRequest {
           // num_tarjetas here is a separate value from AccAislam's num_tarjeta; it sits at offset
           // 1 of the historico list.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1] , true);
        }

        public boolean existsNumTarjetas() {
            try
            {
                getNumTarjetas();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getUsuarioModif() throws InvalidRequest {
           // usuario_modif is a String at offset 2 between two Long values, so unlike its
           // neighbours it is read with flag false and checked for null.
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2] , false);
        }

        public boolean existsUsuarioModif() {
            try
            {
                return getUsuarioModif() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public long getCodInstal() throws InvalidRequest {
           // cod_instal and cod_elemento are consecutive Long values at offsets 3 and 4.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3] , true);
        }

        public boolean existsCodInstal() {
            try
            {
                getCodInstal();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public long getCodElemento() throws InvalidRequest {
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4] , true);
        }

        public boolean existsCodElemento() {
            try
            {
                getCodElemento();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getDescripcion() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5] , false);
        }

        public boolean existsDescripcion() {
            try
            {
                return getDescripcion() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getCodigo() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6] , false);
        }

        public boolean existsCodigo() {
            try
            {
                return getCodigo() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public long getIdEstado() throws InvalidRequest {
           // id_estado at offset 7 is the last Long value; observaciones at offset 8 closes the
           // list.
           return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7] , true);
        }

        public boolean existsIdEstado() {
            try
            {
                getIdEstado();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getObservaciones() throws InvalidRequest {
           return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8] , false);
        }

        public boolean existsObservaciones() {
            try
            {
                return getObservaciones() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
        }

}
