/*
 * Builds a typed, read-side view of a nested exchange structure: the root __CenOpePtccMod__ holds
 * one PtccModReg, which holds 53 fields, a CopiaSol flag and six children, several of them
 * wrapping repeatable lists. Each constructor appends its variables and children through the
 * inherited append methods and keeps the returned base. Every getter reads that base plus a fixed
 * offset, so array order and getter offsets must stay in step. Single children are read as
 * instance 0, lists by count and index, and each exists method turns InvalidRequest into false.
 * Date getters convert through CenBdiTimeZoneHelper using the user id of the static per-thread
 * SESSION.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Pairs the framework Request and IValidable contracts with two accessors for the root record.
 * __CenOpePtccMod__ has public methods with the same signatures, though it is declared only as an
 * ExchangeStructure3 subclass and does not name this interface.
 */
public interface ICenOpePtccModRequest extends Request, IValidable {

    /**
     * Reports failure by throwing InvalidRequest rather than by a status value. The matching
     * method on __CenOpePtccMod__ casts instance 0 of its complex definition at base + 0 to
     * PtccModReg.
     */
    PtccModReg getPtccModReg() throws InvalidRequest;

    /**
     * Lets callers test for the record without handling InvalidRequest. The version on
     * __CenOpePtccMod__ answers false both on that exception and on a null record.
     */
    boolean existsPtccModReg();

    /**
     * Root structure named "CenOpePtccMod". It holds exactly one PtccModReg at complex offset 0.
     * It also owns the per-thread SESSION that every date getter in the nested classes reads when
     * converting dates for the current user.
     */
    public static class __CenOpePtccMod__ extends ExchangeStructure3 {
        /**
         * Holds the int that appendComplexDefinitions returned in the protected constructor.
         * getPtccModReg adds offset 0 to it, so this value and the order of the entries array must
         * agree.
         */
        private int nInitialComplexDefinition;

        /**
         * One static SESSION, held per thread, serves every class in this file. Date getters
         * reach it directly as __CenOpePtccMod__.SESSION, so the session this thread wrote last decides
         * which user id the conversions use.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Until writeSession sets a thread's value, SESSION gives that thread what this
            // initialValue hands out: a new Session.
            protected Session initialValue() {
                // SESSION is an InheritableThreadLocal and childValue is not overridden, so a
                // thread created while its parent already holds a value starts with the parent's
                // Session reference. This fresh Session only reaches threads that got no value
                // that way.
                return new Session();
            }
        };

        /**
         * Registers PtccModReg as the only complex definition. The name and flags come from the
         * caller, and the public constructor supplies "CenOpePtccMod", not repeatable, not
         * mandatory. No arranger is set here, so code that builds through this protected
         * constructor must install one itself.
         */
        protected __CenOpePtccMod__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // A new PtccModReg builds the whole definition tree at once, because each child's
            // public constructor in turn constructs its own children and arranger.
            ExchangeStructure[] entries = new ExchangeStructure[] {
                new PtccModReg()
            };
            // The returned base is kept, and getPtccModReg addresses the entry as base + 0 rather
            // than as a literal index.
            nInitialComplexDefinition = appendComplexDefinitions(entries);
        }

        public __CenOpePtccMod__() {
            // Fixed structure name and flags for the root: "CenOpePtccMod", not repeatable, not
            // mandatory.
            this("CenOpePtccMod", false, false);
            // Runs after this(...) returns, so the arranger is created over an instance whose
            // definitions are already appended.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is held per thread, not per instance, though it is written through this. It therefore
         * replaces the session for all instances and for every date getter in the nested classes,
         * on the calling thread, not just for this object.
         */
        void writeSession(Session session) {
            // Because SESSION is inheritable, threads created after this call from the same thread
            // start with this same Session reference. Threads that are already running keep
            // whatever value they had.
            this.SESSION.set(session);
        }

        /**
         * Returns the calling thread's session, not one held per instance.
         */
        Session readSession() {
            // ThreadLocal.get on a thread with neither its own nor an inherited value calls
            // initialValue and stores that new Session. The call therefore returns an object even
            // if writeSession was never called on this thread.
            return this.SESSION.get();
        }

        /**
         * Root accessor: resolves the definition at base + 0 and returns its first instance.
         */
        public PtccModReg getPtccModReg() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 0);
            // Instance 0 is read because PtccModReg is defined non-repeatable. The cast depends on
            // the definition at base + 0 being the PtccModReg appended in the constructor.
            return (PtccModReg)uniqueEntry.readInstance(0);
        }

        public boolean existsPtccModReg() {
            // Delegates to getPtccModReg and maps both a null record and InvalidRequest to false,
            // so callers can branch without a try block.
            try {
                return getPtccModReg() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

    };

    /**
     * Main record. It keeps three separate base indexes because its content lives in three
     * inherited registries: 53 plain fields, one simple definition (CopiaSol) and six complex
     * children.
     */
    public static class PtccModReg extends ExchangeStructure3 {
        /**
         * Base of the 53 entries in the inherited fields array. Field getters read
         * fields[nInitialField + k] with k from 0 to 52.
         */
        private int nInitialField;
        /**
         * Base in simpleDefinitions for the single CopiaSol entry, which getCopiaSol reads at + 0.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base of the six children, read at offsets 0 to 5 in the order EspRisk, InstrSeg, OtList,
         * Interlocutores, Coordinacion, AccListPruebas.
         */
        private int nInitialComplexDefinition;

        /**
         * Appends in three steps: fields, then simple definitions, then children. Each step
         * returns its own base, so no getter depends on the size of another registry.
         */
        protected PtccModReg(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);

            // Array position is the getter offset: entry k is read at nInitialField + k. The list
            // is in alphabetical order, so inserting a name in the middle shifts every later
            // offset. For example, fec_fin_acord_ts is the 23rd entry, so getFecFinAcordTs reads
            // offset 22. Only id_perm_trabajo and optimist_lock are built with an extra third
            // argument true.
            ExchangeVariable[] entries = new ExchangeVariable[] {
                new ExchangeVariable_String("agente_desc", ""),
                new ExchangeVariable_String("alcance", ""),
                new ExchangeVariable_String("cod_area_ejec", ""),
                new ExchangeVariable_String("cod_area_solicitante", ""),
                new ExchangeVariable_String("cod_area_supervisor", ""),
                new ExchangeVariable_String("cod_ejecutor", ""),
                new ExchangeVariable_Long("cod_elemento", ""),
                new ExchangeVariable_String("cod_riesgo_esp", ""),
                new ExchangeVariable_String("cod_solicitante", ""),
                new ExchangeVariable_String("cod_supervisor", ""),
                new ExchangeVariable_String("comprob_ccph", ""),
                new ExchangeVariable_Long("comunicaciones", ""),
                new ExchangeVariable_String("des_area_ejec", ""),
                new ExchangeVariable_String("des_ejecutor", ""),
                new ExchangeVariable_Long("desc_delegado", ""),
                new ExchangeVariable_Long("descargo_auto", ""),
                new ExchangeVariable_Long("dev_diaria", ""),
                new ExchangeVariable_Long("dev_finde", ""),
                new ExchangeVariable_String("duracion", ""),
                new ExchangeVariable_Long("ejecutor_ext", ""),
                new ExchangeVariable_String("elem_adic_auto", ""),
                new ExchangeVariable_String("elem_adicionales", ""),
                new ExchangeVariable_DateTime("fec_fin_acord_ts", ""),
                new ExchangeVariable_DateTime("fec_hor_ini_ts", ""),
                new ExchangeVariable_Long("generico", ""),
                new ExchangeVariable_Long("hay_borrado", ""),
                new ExchangeVariable_Long("id_perm_trabajo", "", true),
                new ExchangeVariable_Long("id_ptcc_tipo", ""),
                new ExchangeVariable_Long("ind_descargado", ""),
                new ExchangeVariable_Long("ind_descargo", ""),
                new ExchangeVariable_Long("ind_pruebas", ""),
                new ExchangeVariable_Long("ind_riesgo_esp", ""),
                new ExchangeVariable_Long("ind_tierra", ""),
                new ExchangeVariable_Long("is_type_maximo", ""),
                new ExchangeVariable_String("item_elemento", ""),
                new ExchangeVariable_Boolean("mod_mobile", ""),
                new ExchangeVariable_String("motivo_aplaz", ""),
                new ExchangeVariable_Long("num_dias_dev", ""),
                new ExchangeVariable_Long("num_zonas_trab", ""),
                new ExchangeVariable_String("observ_program", ""),
                new ExchangeVariable_String("observacion", ""),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_Long("ot_externa", ""),
                new ExchangeVariable_String("ot_interface", ""),
                new ExchangeVariable_String("otras_condic", ""),
                new ExchangeVariable_String("otros", ""),
                new ExchangeVariable_Long("pruebas_auto", ""),
                new ExchangeVariable_Long("rem_control", ""),
                new ExchangeVariable_Long("sist_control", ""),
                new ExchangeVariable_String("tablet_origen", ""),
                new ExchangeVariable_Long("tomas_tierra", ""),
                new ExchangeVariable_String("tramitacion", ""),
                new ExchangeVariable_String("user_origen", "")
            };
            // These go through appendFields, not appendSimpleDefinitions, so their values sit in
            // the fields array. Their getters index fields, whereas the nested classes read
            // simpleDefinitions.
            nInitialField = appendFields(entries);

            // CopiaSol is kept apart from the 53 fields in the simpleDefinitions registry.
            ExchangeVariable[] entries1 = new ExchangeVariable[] {
                new ExchangeVariable_Boolean("CopiaSol", "")
            };
            // getCopiaSol must index simpleDefinitions with this base; reading fields with it
            // would hit one of the 53 column entries instead.
            nInitialSimpleDefinition = appendSimpleDefinitions(entries1);


            // This order fixes the complex offsets 0 to 5 used by getEspRisk through
            // getAccListPruebas. Each child is built through its public constructor, so it carries
            // its own arranger and nested children.
            ExchangeStructure[] entries2 = new ExchangeStructure[] {
                new EspRisk(),
                new InstrSeg(),
                new OtList(),
                new Interlocutores(),
                new Coordinacion(),
                new AccListPruebas()
            };
            // The base returned here is shared by all six child getters, which differ only in the
            // constant they add.
            nInitialComplexDefinition = appendComplexDefinitions(entries2);
        }

        public PtccModReg() {
            // Fixed name "PtccModReg", not repeatable, not mandatory, which is why the root reads
            // it as instance 0.
            this("PtccModReg", false, false);
            // Installed last, after all three registries are filled by the protected constructor.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Offset 0, agente_desc. The object from readFieldValue is cast to String, and each String
         * and Date getter passes the flag false. existsAgenteDesc counts a null result as absent.
         */
        public String getAgenteDesc() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 0], false);
        }

        /**
         * String exists methods return false on a null value as well as on InvalidRequest, so an
         * unset text and a failed read look the same to the caller.
         */
        public boolean existsAgenteDesc() {
            try {
                return getAgenteDesc() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 1, alcance, read with the same read-and-cast pattern as offset 0.
         */
        public String getAlcance() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 1], false);
        }

        public boolean existsAlcance() {
            try {
                return getAlcance() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 2, cod_area_ejec, a String entry.
         */
        public String getCodAreaEjec() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 2], false);
        }

        public boolean existsCodAreaEjec() {
            try {
                return getCodAreaEjec() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 3, cod_area_solicitante.
         */
        public String getCodAreaSolicitante() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 3], false);
        }

        public boolean existsCodAreaSolicitante() {
            try {
                return getCodAreaSolicitante() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 4, cod_area_supervisor.
         */
        public String getCodAreaSupervisor() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 4], false);
        }

        public boolean existsCodAreaSupervisor() {
            try {
                return getCodAreaSupervisor() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 5, cod_ejecutor, the last of the leading run of String entries.
         */
        public String getCodEjecutor() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 5], false);
        }

        public boolean existsCodEjecutor() {
            try {
                return getCodEjecutor() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 6, cod_elemento, the first Long. It is read with the flag true, as for every Long
         * and Boolean here, cast to Long and unboxed to the primitive long returned.
         */
        public long getCodElemento() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 6], true);
        }

        /**
         * Long and Boolean exists methods ignore the value. They return true whenever the getter
         * finishes without InvalidRequest, and only that exception is caught.
         */
        public boolean existsCodElemento() {
            try {
                getCodElemento();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 7, cod_riesgo_esp, a String.
         */
        public String getCodRiesgoEsp() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 7], false);
        }

        public boolean existsCodRiesgoEsp() {
            try {
                return getCodRiesgoEsp() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 8, cod_solicitante.
         */
        public String getCodSolicitante() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 8], false);
        }

        public boolean existsCodSolicitante() {
            try {
                return getCodSolicitante() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 9, cod_supervisor.
         */
        public String getCodSupervisor() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 9], false);
        }

        public boolean existsCodSupervisor() {
            try {
                return getCodSupervisor() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 10, comprob_ccph, a String.
         */
        public String getComprobCcph() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 10], false);
        }

        public boolean existsComprobCcph() {
            try {
                return getComprobCcph() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 11, comunicaciones, a Long unboxed to long.
         */
        public long getComunicaciones() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 11], true);
        }

        public boolean existsComunicaciones() {
            try {
                getComunicaciones();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 12, des_area_ejec.
         */
        public String getDesAreaEjec() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 12], false);
        }

        public boolean existsDesAreaEjec() {
            try {
                return getDesAreaEjec() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 13, des_ejecutor.
         */
        public String getDesEjecutor() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 13], false);
        }

        public boolean existsDesEjecutor() {
            try {
                return getDesEjecutor() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 14, desc_delegado, a Long. Together with offsets 15 to 17 it forms a run of four
         * Long entries.
         */
        public long getDescDelegado() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 14], true);
        }

        public boolean existsDescDelegado() {
            try {
                getDescDelegado();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 15, descargo_auto.
         */
        public long getDescargoAuto() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 15], true);
        }

        public boolean existsDescargoAuto() {
            try {
                getDescargoAuto();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 16, dev_diaria.
         */
        public long getDevDiaria() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 16], true);
        }

        public boolean existsDevDiaria() {
            try {
                getDevDiaria();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 17, dev_finde, the end of that Long run.
         */
        public long getDevFinde() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 17], true);
        }

        public boolean existsDevFinde() {
            try {
                getDevFinde();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 18, duracion, kept as a String rather than a number.
         */
        public String getDuracion() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 18], false);
        }

        public boolean existsDuracion() {
            try {
                return getDuracion() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 19, ejecutor_ext, a Long.
         */
        public long getEjecutorExt() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 19], true);
        }

        public boolean existsEjecutorExt() {
            try {
                getEjecutorExt();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 20, elem_adic_auto.
         */
        public String getElemAdicAuto() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 20], false);
        }

        public boolean existsElemAdicAuto() {
            try {
                return getElemAdicAuto() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 21, elem_adicionales. It sorts after elem_adic_auto, so the two sit next to each
         * other at 20 and 21.
         */
        public String getElemAdicionales() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 21], false);
        }

        public boolean existsElemAdicionales() {
            try {
                return getElemAdicionales() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * The raw Date is read without the primitive flag and then passed to CenBdiTimeZoneHelper
         * together with the user id from the per-thread SESSION. The returned date therefore
         * depends on the session this thread wrote last, not on this instance.
         */
        public Date getFecFinAcordTs() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 22], false), __CenOpePtccMod__.SESSION.get().getUser().getId());
        }

        /**
         * Runs the whole conversion, including the SESSION user lookup on the calling thread, and
         * reports true only when the converted Date is non-null.
         */
        public boolean existsFecFinAcordTs() {
            try {
                return getFecFinAcordTs() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 23, fec_hor_ini_ts. The raw Date is read with the flag false and passed to
         * convertToServerDate together with the user id taken from __CenOpePtccMod__.SESSION on
         * the calling thread, so two threads holding different sessions can get different results
         * for the same structure.
         */
        public Date getFecHorIniTs() throws InvalidRequest {
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(fields[nInitialField + 23], false), __CenOpePtccMod__.SESSION.get().getUser().getId());
        }

        /**
         * Like existsFecFinAcordTs, it depends on the calling thread's session as well as on the
         * stored value.
         */
        public boolean existsFecHorIniTs() {
            try {
                return getFecHorIniTs() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 24, generico, a Long.
         */
        public long getGenerico() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 24], true);
        }

        public boolean existsGenerico() {
            try {
                getGenerico();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 25, hay_borrado.
         */
        public long getHayBorrado() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 25], true);
        }

        public boolean existsHayBorrado() {
            try {
                getHayBorrado();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 26, id_perm_trabajo, one of the two fields registered with the extra true
         * argument. Its getter still differs from other Long getters only in its offset.
         */
        public long getIdPermTrabajo() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 26], true);
        }

        /**
         * Returns true whenever the read completes, as for every Long here. The extra argument at
         * registration plays no part in this method.
         */
        public boolean existsIdPermTrabajo() {
            try {
                getIdPermTrabajo();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 27, id_ptcc_tipo.
         */
        public long getIdPtccTipo() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 27], true);
        }

        public boolean existsIdPtccTipo() {
            try {
                getIdPtccTipo();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 28, ind_descargado. Offsets 28 to 32 are five consecutive Long entries whose
         * names begin with ind_.
         */
        public long getIndDescargado() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 28], true);
        }

        public boolean existsIndDescargado() {
            try {
                getIndDescargado();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 29, ind_descargo.
         */
        public long getIndDescargo() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 29], true);
        }

        public boolean existsIndDescargo() {
            try {
                getIndDescargo();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 30, ind_pruebas.
         */
        public long getIndPruebas() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 30], true);
        }

        public boolean existsIndPruebas() {
            try {
                getIndPruebas();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 31, ind_riesgo_esp.
         */
        public long getIndRiesgoEsp() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 31], true);
        }

        public boolean existsIndRiesgoEsp() {
            try {
                getIndRiesgoEsp();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 32, ind_tierra.
         */
        public long getIndTierra() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 32], true);
        }

        public boolean existsIndTierra() {
            try {
                getIndTierra();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 33, is_type_maximo, a Long.
         */
        public long getIsTypeMaximo() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 33], true);
        }

        public boolean existsIsTypeMaximo() {
            try {
                getIsTypeMaximo();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 34, item_elemento, a String.
         */
        public String getItemElemento() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 34], false);
        }

        public boolean existsItemElemento() {
            try {
                return getItemElemento() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 35, mod_mobile, the only Boolean among the 53 fields. It is read with the flag
         * true and unboxed to boolean.
         */
        public boolean getModMobile() throws InvalidRequest {
            return (Boolean)readFieldValue(fields[nInitialField + 35], true);
        }

        /**
         * A stored false still gives true here, because only the absence of InvalidRequest is
         * tested.
         */
        public boolean existsModMobile() {
            try {
                getModMobile();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 36, motivo_aplaz.
         */
        public String getMotivoAplaz() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 36], false);
        }

        public boolean existsMotivoAplaz() {
            try {
                return getMotivoAplaz() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 37, num_dias_dev, a Long.
         */
        public long getNumDiasDev() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 37], true);
        }

        public boolean existsNumDiasDev() {
            try {
                getNumDiasDev();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 38, num_zonas_trab, a Long.
         */
        public long getNumZonasTrab() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 38], true);
        }

        public boolean existsNumZonasTrab() {
            try {
                getNumZonasTrab();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 39, observ_program. Alphabetical order places it before observacion at 40.
         */
        public String getObservProgram() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 39], false);
        }

        public boolean existsObservProgram() {
            try {
                return getObservProgram() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 40, observacion.
         */
        public String getObservacion() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 40], false);
        }

        public boolean existsObservacion() {
            try {
                return getObservacion() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 41, optimist_lock, the second field registered with the extra true argument, read
         * as a Long like the rest.
         */
        public long getOptimistLock() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 41], true);
        }

        public boolean existsOptimistLock() {
            try {
                getOptimistLock();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 42, ot_externa. OtReg has its own ot_externa entry, which is separate from this
         * one.
         */
        public long getOtExterna() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 42], true);
        }

        public boolean existsOtExterna() {
            try {
                getOtExterna();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 43, ot_interface, a String despite the similar name of offset 42.
         */
        public String getOtInterface() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 43], false);
        }

        public boolean existsOtInterface() {
            try {
                return getOtInterface() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 44, otras_condic.
         */
        public String getOtrasCondic() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 44], false);
        }

        public boolean existsOtrasCondic() {
            try {
                return getOtrasCondic() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 45, otros.
         */
        public String getOtros() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 45], false);
        }

        public boolean existsOtros() {
            try {
                return getOtros() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 46, pruebas_auto, a Long.
         */
        public long getPruebasAuto() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 46], true);
        }

        public boolean existsPruebasAuto() {
            try {
                getPruebasAuto();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 47, rem_control.
         */
        public long getRemControl() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 47], true);
        }

        public boolean existsRemControl() {
            try {
                getRemControl();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 48, sist_control.
         */
        public long getSistControl() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 48], true);
        }

        public boolean existsSistControl() {
            try {
                getSistControl();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 49, tablet_origen, a String.
         */
        public String getTabletOrigen() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 49], false);
        }

        public boolean existsTabletOrigen() {
            try {
                return getTabletOrigen() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 50, tomas_tierra, a Long.
         */
        public long getTomasTierra() throws InvalidRequest {
            return (Long)readFieldValue(fields[nInitialField + 50], true);
        }

        public boolean existsTomasTierra() {
            try {
                getTomasTierra();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 51, tramitacion.
         */
        public String getTramitacion() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 51], false);
        }

        public boolean existsTramitacion() {
            try {
                return getTramitacion() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Offset 52, user_origen, the last of the 53 entries. A field appended after it would take
         * offset 53.
         */
        public String getUserOrigen() throws InvalidRequest {
            return (String)readFieldValue(fields[nInitialField + 52], false);
        }

        public boolean existsUserOrigen() {
            try {
                return getUserOrigen() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 0. EspRisk is defined non-repeatable, so only instance 0 is
         * read.
         */
        public EspRisk getEspRisk() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 0);
            return (EspRisk)uniqueEntry.readInstance(0);
        }

        /**
         * True only for a non-null EspRisk. It does not look into that child's own values or
         * lists.
         */
        public boolean existsEspRisk() {
            try {
                return getEspRisk() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 1, InstrSeg, read as instance 0.
         */
        public InstrSeg getInstrSeg() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 1);
            return (InstrSeg)uniqueEntry.readInstance(0);
        }

        public boolean existsInstrSeg() {
            try {
                return getInstrSeg() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 2, OtList. The list entries are reached through getOtRegCount
         * and getOtReg on the returned holder.
         */
        public OtList getOtList() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 2);
            return (OtList)uniqueEntry.readInstance(0);
        }

        /**
         * A non-null holder can still have zero OtReg entries; OtList.existsOtReg tests for that.
         */
        public boolean existsOtList() {
            try {
                return getOtList() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 3, Interlocutores.
         */
        public Interlocutores getInterlocutores() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 3);
            return (Interlocutores)uniqueEntry.readInstance(0);
        }

        public boolean existsInterlocutores() {
            try {
                return getInterlocutores() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 4, Coordinacion, whose date getters also depend on the thread's
         * SESSION.
         */
        public Coordinacion getCoordinacion() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 4);
            return (Coordinacion)uniqueEntry.readInstance(0);
        }

        public boolean existsCoordinacion() {
            try {
                return getCoordinacion() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Child at complex offset 5, AccListPruebas, the last complex definition appended in the
         * constructor.
         */
        public AccListPruebas getAccListPruebas() throws InvalidRequest {
            ExchangeStructure uniqueEntry =
                this.readFinalStructureForRead(nInitialComplexDefinition + 5);
            return (AccListPruebas)uniqueEntry.readInstance(0);
        }

        public boolean existsAccListPruebas() {
            try {
                return getAccListPruebas() != null;
            } catch(InvalidRequest e) {
                return false;
            }

        }

        /**
         * Reads simpleDefinitions, not fields, at nInitialSimpleDefinition + 0. It is a Boolean
         * read with the flag true and unboxed to boolean.
         */
        public boolean getCopiaSol() throws InvalidRequest {
            return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
        }

        /**
         * Reports presence only through the absence of InvalidRequest, as the Boolean field getter
         * does.
         */
        public boolean existsCopiaSol() {
            try {
                getCopiaSol();
                return true;
            } catch(InvalidRequest e) {
                return false;
            }

        }


        /**
         * Child at offset 0 of PtccModReg. It holds nine simple values, of which Rec and SPM are
         * Long and the rest String, plus three list holders that each wrap one repeatable Data
         * carrying a single Long id.
         */
        public static class EspRisk extends ExchangeStructure3 {
            /**
             * Base in simpleDefinitions for the nine values, read at offsets 0 to 8.
             */
            private int nInitialSimpleDefinition;
            /**
             * Base for the three holders, read at offsets 0 to 2.
             */
            private int nInitialComplexDefinition;

            /**
             * Appends simple values first and then the holders. Each call returns its own base, so
             * the two sets of offsets are independent.
             */
            protected EspRisk(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Offsets follow this order: Rec 0, codRecPrev 1, desRecPrev 2, codAreaRp 3,
                // desAreaRp 4, SPM 5, observaciones 6, condiParalizacion 7, rescEvac 8. Rec and
                // SPM are the two entries built with the extra true argument.
                ExchangeVariable[] entries = new ExchangeVariable[] {
                    new ExchangeVariable_Long("Rec", "", true),
                    new ExchangeVariable_String("codRecPrev", ""),
                    new ExchangeVariable_String("desRecPrev", ""),
                    new ExchangeVariable_String("codAreaRp", ""),
                    new ExchangeVariable_String("desAreaRp", ""),
                    new ExchangeVariable_Long("SPM", "", true),
                    new ExchangeVariable_String("observaciones", ""),
                    new ExchangeVariable_String("condiParalizacion", ""),
                    new ExchangeVariable_String("rescEvac", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(entries);


                // Holders at offsets 0, 1 and 2. Each is itself non-repeatable and contains a
                // repeatable Data.
                ExchangeStructure[] entries2 = new ExchangeStructure[] {
                    new TipoTrabajoList(),
                    new RiesgosList(),
                    new MediosList()
                };
                nInitialComplexDefinition = appendComplexDefinitions(entries2);
            }

            public EspRisk() {
                // Fixed name "EspRisk", not repeatable, matching the instance-0 read in
                // PtccModReg.getEspRisk.
                this("EspRisk", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Holder at offset 0, read as instance 0. Its entries are then read through its
             * getDataCount and getData.
             */
            public TipoTrabajoList getTipoTrabajoList() throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return (TipoTrabajoList)uniqueEntry.readInstance(0);
            }

            /**
             * True only for a non-null holder. Whether the holder has any Data entries is reported
             * by its own existsData.
             */
            public boolean existsTipoTrabajoList() {
                try {
                    return getTipoTrabajoList() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * Holder at offset 1, RiesgosList.
             */
            public RiesgosList getRiesgosList() throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 1);
                return (RiesgosList)uniqueEntry.readInstance(0);
            }

            /**
             * Like existsTipoTrabajoList, it does not test whether the list has entries.
             */
            public boolean existsRiesgosList() {
                try {
                    return getRiesgosList() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * Holder at offset 2, MediosList, the last complex entry of EspRisk.
             */
            public MediosList getMediosList() throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 2);
                return (MediosList)uniqueEntry.readInstance(0);
            }

            /**
             * Tests only that the holder exists, not how many Data entries it holds.
             */
            public boolean existsMediosList() {
                try {
                    return getMediosList() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * Rec at simple offset 0, read as a Long with the flag true and unboxed.
             */
            public long getRec() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
            }

            /**
             * True unless the read throws InvalidRequest. The Rec value itself is not examined.
             */
            public boolean existsRec() {
                try {
                    getRec();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * codRecPrev at offset 1, a String.
             */
            public String getCodRecPrev() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public boolean existsCodRecPrev() {
                try {
                    return getCodRecPrev() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * desRecPrev at offset 2.
             */
            public String getDesRecPrev() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }

            public boolean existsDesRecPrev() {
                try {
                    return getDesRecPrev() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * codAreaRp at offset 3.
             */
            public String getCodAreaRp() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }

            public boolean existsCodAreaRp() {
                try {
                    return getCodAreaRp() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * desAreaRp at offset 4.
             */
            public String getDesAreaRp() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }

            public boolean existsDesAreaRp() {
                try {
                    return getDesAreaRp() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * SPM at offset 5, the second Long in this structure.
             */
            public long getSPM() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
            }

            /**
             * Succeeds whenever getSPM completes, as for Rec.
             */
            public boolean existsSPM() {
                try {
                    getSPM();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * observaciones at offset 6.
             */
            public String getObservaciones() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
            }

            public boolean existsObservaciones() {
                try {
                    return getObservaciones() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * condiParalizacion at offset 7.
             */
            public String getCondiParalizacion() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
            }

            public boolean existsCondiParalizacion() {
                try {
                    return getCondiParalizacion() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * rescEvac at offset 8, the last simple value of EspRisk.
             */
            public String getRescEvac() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
            }

            public boolean existsRescEvac() {
                try {
                    return getRescEvac() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }


            /**
             * Non-repeatable wrapper whose only complex definition is the repeatable Data, so it
             * exists to carry a list.
             */
            public static class TipoTrabajoList extends ExchangeStructure3 {
                /**
                 * Base of the single Data definition. Count and item reads both use base + 0.
                 */
                private int nInitialComplexDefinition;

                protected TipoTrabajoList(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    // Exactly one complex entry, so base + 0 is the only valid complex offset in
                    // this class.
                    ExchangeStructure[] entries = new ExchangeStructure[] {
                        new Data()
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(entries);
                }

                public TipoTrabajoList() {
                    // The structure name passed here starts in lower case, unlike the class name.
                    this("tipoTrabajoList", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Counts Data instances through readInstanceCount on the definition at base + 0. A
                 * loop over getData(i) runs i from 0 to count - 1, so a count of 3 means indexes
                 * 0, 1 and 2.
                 */
                public int getDataCount() throws InvalidRequest {
                    ExchangeStructure self =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return self.readInstanceCount();
                }

                /**
                 * Uses the same definition as getDataCount and returns the instance at nIndex cast
                 * to Data. nIndex goes straight to readInstance.
                 */
                public Data getData(int nIndex) throws InvalidRequest {
                    ExchangeStructure uniqueEntry =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return (Data)uniqueEntry.readInstance(nIndex);
                }

                /**
                 * Unlike the single-child exists methods, this tests count > 0, so an empty list
                 * and a failed read both give false.
                 */
                public boolean existsData() {
                    try {
                        return getDataCount() > 0;
                    } catch(InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * Repeatable entry, made so by the true flag in its public constructor, holding
                 * one Long, idTipo, at simple offset 0.
                 */
                public static class Data extends ExchangeStructure3 {
                    private int nInitialSimpleDefinition;

                    protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        // One entry only, so getIdTipo reads base + 0.
                        ExchangeVariable[] entries = new ExchangeVariable[] {
                            new ExchangeVariable_Long("idTipo", "", true)
                        };
                        nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                    }

                    public Data() {
                        // Named "Data" and repeatable, which is why the holder reads it by count
                        // and index rather than as instance 0.
                        this("Data", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * idTipo at offset 0, a Long unboxed to long.
                     */
                    public long getIdTipo() throws InvalidRequest {
                        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                    }

                    /**
                     * True whenever the read completes without InvalidRequest.
                     */
                    public boolean existsIdTipo() {
                        try {
                            getIdTipo();
                            return true;
                        } catch(InvalidRequest e) {
                            return false;
                        }

                    }

                }

            }


            /**
             * Second list wrapper in EspRisk, built the same way as TipoTrabajoList but with its
             * own nested Data type.
             */
            public static class RiesgosList extends ExchangeStructure3 {
                /**
                 * Base of this holder's only complex definition.
                 */
                private int nInitialComplexDefinition;

                protected RiesgosList(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    ExchangeStructure[] entries = new ExchangeStructure[] {
                        new Data()
                    };
                    // Its one entry sits at base + 0, shared by getDataCount and getData.
                    nInitialComplexDefinition = appendComplexDefinitions(entries);
                }

                public RiesgosList() {
                    // Named "riesgosList" in lower case, not repeatable.
                    this("riesgosList", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Returns the number of Data instances at base + 0. Zero makes existsData false.
                 */
                public int getDataCount() throws InvalidRequest {
                    ExchangeStructure self =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return self.readInstanceCount();
                }

                /**
                 * Returns the entry at nIndex. Valid positions run from 0 up to getDataCount() -
                 * 1.
                 */
                public Data getData(int nIndex) throws InvalidRequest {
                    ExchangeStructure uniqueEntry =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return (Data)uniqueEntry.readInstance(nIndex);
                }

                /**
                 * Gives false both for an empty list and for InvalidRequest, since both take the
                 * same exit.
                 */
                public boolean existsData() {
                    try {
                        return getDataCount() > 0;
                    } catch(InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * RiesgosList.Data is a separate type from TipoTrabajoList.Data, differing only in
                 * its id name, idRiesgo.
                 */
                public static class Data extends ExchangeStructure3 {
                    private int nInitialSimpleDefinition;

                    protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        ExchangeVariable[] entries = new ExchangeVariable[] {
                            new ExchangeVariable_Long("idRiesgo", "", true)
                        };
                        // The single idRiesgo entry gets offset 0 from this base.
                        nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                    }

                    public Data() {
                        // Repeatable, not mandatory.
                        this("Data", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * idRiesgo at offset 0, read as a Long with the flag true.
                     */
                    public long getIdRiesgo() throws InvalidRequest {
                        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                    }

                    /**
                     * Succeeds whenever getIdRiesgo returns.
                     */
                    public boolean existsIdRiesgo() {
                        try {
                            getIdRiesgo();
                            return true;
                        } catch(InvalidRequest e) {
                            return false;
                        }

                    }

                }

            }


            /**
             * Third list wrapper in EspRisk, again one repeatable Data with a single Long id.
             */
            public static class MediosList extends ExchangeStructure3 {
                /**
                 * Base of the Data definition inside this holder.
                 */
                private int nInitialComplexDefinition;

                protected MediosList(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    ExchangeStructure[] entries = new ExchangeStructure[] {
                        new Data()
                    };
                    // One entry, so only base + 0 is addressed here.
                    nInitialComplexDefinition = appendComplexDefinitions(entries);
                }

                public MediosList() {
                    // Named "mediosList" in lower case, not repeatable.
                    this("mediosList", false, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Entry count from readInstanceCount at base + 0.
                 */
                public int getDataCount() throws InvalidRequest {
                    ExchangeStructure self =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return self.readInstanceCount();
                }

                /**
                 * Entry at nIndex from the same definition, cast to MediosList.Data.
                 */
                public Data getData(int nIndex) throws InvalidRequest {
                    ExchangeStructure uniqueEntry =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return (Data)uniqueEntry.readInstance(nIndex);
                }

                /**
                 * True only when at least one Data entry is present.
                 */
                public boolean existsData() {
                    try {
                        return getDataCount() > 0;
                    } catch(InvalidRequest e) {
                        return false;
                    }
                }

                /**
                 * Holds idMedio, the third distinct Data type in EspRisk.
                 */
                public static class Data extends ExchangeStructure3 {
                    private int nInitialSimpleDefinition;

                    protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        ExchangeVariable[] entries = new ExchangeVariable[] {
                            new ExchangeVariable_Long("idMedio", "", true)
                        };
                        // idMedio takes offset 0 from this base.
                        nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                    }

                    public Data() {
                        // Repeatable, so several instances can sit under one MediosList.
                        this("Data", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * idMedio at offset 0, a Long unboxed to long.
                     */
                    public long getIdMedio() throws InvalidRequest {
                        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                    }

                    /**
                     * True unless the read throws InvalidRequest.
                     */
                    public boolean existsIdMedio() {
                        try {
                            getIdMedio();
                            return true;
                        } catch(InvalidRequest e) {
                            return false;
                        }

                    }

                }

            }

        };


        /**
         * Child at offset 1 of PtccModReg: a list wrapper over repeatable Data entries that each
         * carry idInstr, shaped like the three lists inside EspRisk.
         */
        public static class InstrSeg extends ExchangeStructure3 {
            /**
             * Base of the Data definition, read at + 0 by both the count and item getters.
             */
            private int nInitialComplexDefinition;

            protected InstrSeg(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure[] entries = new ExchangeStructure[] {
                    new Data()
                };
                // A single complex entry, so base + 0 is the only offset used.
                nInitialComplexDefinition = appendComplexDefinitions(entries);
            }

            public InstrSeg() {
                // Named "InstrSeg", not repeatable, matching the instance-0 read in
                // PtccModReg.getInstrSeg.
                this("InstrSeg", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of idInstr entries via readInstanceCount on base + 0.
             */
            public int getDataCount() throws InvalidRequest {
                ExchangeStructure self =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return self.readInstanceCount();
            }

            /**
             * Entry at nIndex, cast to InstrSeg.Data.
             */
            public Data getData(int nIndex) throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return (Data)uniqueEntry.readInstance(nIndex);
            }

            /**
             * Tests count > 0 rather than a null child, as list holders do.
             */
            public boolean existsData() {
                try {
                    return getDataCount() > 0;
                } catch(InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Repeatable entry with one Long, idInstr.
             */
            public static class Data extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;

                protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    ExchangeVariable[] entries = new ExchangeVariable[] {
                        new ExchangeVariable_Long("idInstr", "", true)
                    };
                    // idInstr is the only simple value, so its offset is 0.
                    nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                }

                public Data() {
                    // Repeatable, not mandatory.
                    this("Data", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * idInstr at offset 0, read with the flag true and unboxed.
                 */
                public long getIdInstr() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                }

                /**
                 * True whenever getIdInstr completes.
                 */
                public boolean existsIdInstr() {
                    try {
                        getIdInstr();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

            }

        };


        /**
         * Child at offset 2 of PtccModReg: a wrapper over repeatable OtReg entries, each of which
         * goes one level deeper through OtAgrup.
         */
        public static class OtList extends ExchangeStructure3 {
            /**
             * Base of the OtReg definition.
             */
            private int nInitialComplexDefinition;

            protected OtList(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure[] entries = new ExchangeStructure[] {
                    new OtReg()
                };
                // One complex entry, OtReg at base + 0.
                nInitialComplexDefinition = appendComplexDefinitions(entries);
            }

            public OtList() {
                // Named "OtList", not repeatable.
                this("OtList", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Number of OtReg entries. Indexes for getOtReg run from 0 to this count minus 1.
             */
            public int getOtRegCount() throws InvalidRequest {
                ExchangeStructure self =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return self.readInstanceCount();
            }

            /**
             * Returns the OtReg at nIndex from the definition at base + 0.
             */
            public OtReg getOtReg(int nIndex) throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return (OtReg)uniqueEntry.readInstance(nIndex);
            }

            /**
             * False for an empty list as well as for InvalidRequest.
             */
            public boolean existsOtReg() {
                try {
                    return getOtRegCount() > 0;
                } catch(InvalidRequest e) {
                    return false;
                }
            }

            /**
             * One repeatable entry of OtList: five simple values followed by one non-repeatable
             * OtAgrup child.
             */
            public static class OtReg extends ExchangeStructure3 {
                /**
                 * Base of the five simple values, offsets 0 to 4.
                 */
                private int nInitialSimpleDefinition;
                /**
                 * Base of the OtAgrup child, offset 0.
                 */
                private int nInitialComplexDefinition;

                protected OtReg(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    // Offsets: id_ot 0, num_ot 1, principal 2, ot_externa 3, nueva 4. Only id_ot
                    // and num_ot are built with the extra true argument. Unlike EspRisk's names,
                    // these use underscores.
                    ExchangeVariable[] entries = new ExchangeVariable[] {
                        new ExchangeVariable_Long("id_ot", "", true),
                        new ExchangeVariable_String("num_ot", "", true),
                        new ExchangeVariable_Long("principal", ""),
                        new ExchangeVariable_Long("ot_externa", ""),
                        new ExchangeVariable_Long("nueva", "")
                    };
                    nInitialSimpleDefinition = appendSimpleDefinitions(entries);


                    // OtAgrup is the only child, so getOtAgrup reads base + 0.
                    ExchangeStructure[] entries1 = new ExchangeStructure[] {
                        new OtAgrup()
                    };
                    nInitialComplexDefinition = appendComplexDefinitions(entries1);
                }

                public OtReg() {
                    // Repeatable, so each OtReg is one element of OtList, read there by index.
                    this("OtReg", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Reads instance 0 only, because OtAgrup is defined non-repeatable.
                 */
                public OtAgrup getOtAgrup() throws InvalidRequest {
                    ExchangeStructure uniqueEntry =
                        this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                    return (OtAgrup)uniqueEntry.readInstance(0);
                }

                /**
                 * True for a non-null OtAgrup. Its Element list may still be empty.
                 */
                public boolean existsOtAgrup() {
                    try {
                        return getOtAgrup() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * id_ot at offset 0, a Long unboxed to long.
                 */
                public long getIdOt() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                }

                /**
                 * True whenever getIdOt completes without InvalidRequest.
                 */
                public boolean existsIdOt() {
                    try {
                        getIdOt();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * num_ot at offset 1 is read with the flag false although it was registered with
                 * the extra true argument. Across this file the flag passed to readFieldValue
                 * follows the Java return type, not that argument.
                 */
                public String getNumOt() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                }

                /**
                 * Null counts as absent here, as for every String.
                 */
                public boolean existsNumOt() {
                    try {
                        return getNumOt() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * principal at offset 2, a Long.
                 */
                public long getPrincipal() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
                }

                /**
                 * Presence is judged by the read completing, not by the value.
                 */
                public boolean existsPrincipal() {
                    try {
                        getPrincipal();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * ot_externa at simple offset 3 of each OtReg, separate from the field of the same
                 * name at offset 42 in PtccModReg.
                 */
                public long getOtExterna() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
                }

                /**
                 * Succeeds whenever getOtExterna returns.
                 */
                public boolean existsOtExterna() {
                    try {
                        getOtExterna();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * nueva at offset 4, the last simple value of OtReg.
                 */
                public long getNueva() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
                }

                /**
                 * True unless InvalidRequest is thrown.
                 */
                public boolean existsNueva() {
                    try {
                        getNueva();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }


                /**
                 * Non-repeatable grouping inside each OtReg. It holds one Agrup at complex offset
                 * 0 and a repeatable Element list at offset 1 directly, with no separate wrapper
                 * class for the list.
                 */
                public static class OtAgrup extends ExchangeStructure3 {
                    /**
                     * One base serves both children, since Agrup and Element are appended in one
                     * call.
                     */
                    private int nInitialComplexDefinition;

                    protected OtAgrup(String strName, boolean bRepeatable, boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);

                        // Array order gives Agrup offset 0 and Element offset 1. Swapping them
                        // would make getAgrup and getElementCount read each other's definitions.
                        ExchangeStructure[] entries = new ExchangeStructure[] {
                            new Agrup(),
                            new Element()
                        };
                        nInitialComplexDefinition = appendComplexDefinitions(entries);
                    }

                    public OtAgrup() {
                        // Named "OtAgrup", not repeatable.
                        this("OtAgrup", false, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));
                    }

                    /**
                     * Agrup at offset 0, read as instance 0.
                     */
                    public Agrup getAgrup() throws InvalidRequest {
                        ExchangeStructure uniqueEntry =
                            this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                        return (Agrup)uniqueEntry.readInstance(0);
                    }

                    /**
                     * True only for a non-null Agrup.
                     */
                    public boolean existsAgrup() {
                        try {
                            return getAgrup() != null;
                        } catch(InvalidRequest e) {
                            return false;
                        }

                    }

                    /**
                     * Reads offset 1, not 0, so it counts Element instances rather than Agrup.
                     */
                    public int getElementCount() throws InvalidRequest {
                        ExchangeStructure self =
                            this.readFinalStructureForRead(nInitialComplexDefinition + 1);
                        return self.readInstanceCount();
                    }

                    /**
                     * Returns the Element at nIndex from offset 1, cast to Element.
                     */
                    public Element getElement(int nIndex) throws InvalidRequest {
                        ExchangeStructure uniqueEntry =
                            this.readFinalStructureForRead(nInitialComplexDefinition + 1);
                        return (Element)uniqueEntry.readInstance(nIndex);
                    }

                    /**
                     * True only when at least one Element exists.
                     */
                    public boolean existsElement() {
                        try {
                            return getElementCount() > 0;
                        } catch(InvalidRequest e) {
                            return false;
                        }
                    }

                    /**
                     * Single grouping record with two values, id_agrupacion and des_agrupacion,
                     * both registered with the extra true argument.
                     */
                    public static class Agrup extends ExchangeStructure3 {
                        private int nInitialSimpleDefinition;

                        protected Agrup(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            ExchangeVariable[] entries = new ExchangeVariable[] {
                                new ExchangeVariable_Long("id_agrupacion", "", true),
                                new ExchangeVariable_String("des_agrupacion", "", true)
                            };
                            // id_agrupacion takes offset 0 and des_agrupacion offset 1.
                            nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                        }

                        public Agrup() {
                            // Named "Agrup", not repeatable, matching the instance-0 read in
                            // OtAgrup.getAgrup.
                            this("Agrup", false, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * id_agrupacion at offset 0, a Long with the flag true.
                         */
                        public long getIdAgrupacion() throws InvalidRequest {
                            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                        }

                        /**
                         * True whenever getIdAgrupacion completes.
                         */
                        public boolean existsIdAgrupacion() {
                            try {
                                getIdAgrupacion();
                                return true;
                            } catch(InvalidRequest e) {
                                return false;
                            }

                        }

                        /**
                         * des_agrupacion at offset 1, a String read with the flag false despite
                         * the extra true argument at registration.
                         */
                        public String getDesAgrupacion() throws InvalidRequest {
                            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                        }

                        /**
                         * Null counts as absent.
                         */
                        public boolean existsDesAgrupacion() {
                            try {
                                return getDesAgrupacion() != null;
                            } catch(InvalidRequest e) {
                                return false;
                            }

                        }

                    }


                    /**
                     * Repeatable entry of OtAgrup with two Long values, both registered with the
                     * extra true argument.
                     */
                    public static class Element extends ExchangeStructure3 {
                        private int nInitialSimpleDefinition;

                        protected Element(String strName, boolean bRepeatable, boolean bMandatory) {
                            super(strName, bRepeatable, bMandatory);

                            ExchangeVariable[] entries = new ExchangeVariable[] {
                                new ExchangeVariable_Long("id_secuencial_elementos", "", true),
                                new ExchangeVariable_Long("seleccionado", "", true)
                            };
                            // id_secuencial_elementos takes offset 0 and seleccionado offset 1.
                            nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                        }

                        public Element() {
                            // Repeatable, so OtAgrup reads Element by count and index.
                            this("Element", true, false);
                            writeArranger(new StructureArrangerNudeImpl2(this));
                        }

                        /**
                         * id_secuencial_elementos at offset 0, unboxed to long.
                         */
                        public long getIdSecuencialElementos() throws InvalidRequest {
                            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
                        }

                        /**
                         * True unless InvalidRequest is thrown.
                         */
                        public boolean existsIdSecuencialElementos() {
                            try {
                                getIdSecuencialElementos();
                                return true;
                            } catch(InvalidRequest e) {
                                return false;
                            }

                        }

                        /**
                         * seleccionado at offset 1, a Long rather than a Boolean.
                         */
                        public long getSeleccionado() throws InvalidRequest {
                            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
                        }

                        /**
                         * Reports presence even when the stored number is 0, since only the
                         * absence of the exception is tested.
                         */
                        public boolean existsSeleccionado() {
                            try {
                                getSeleccionado();
                                return true;
                            } catch(InvalidRequest e) {
                                return false;
                            }

                        }

                    }

                }


            }

        };


        /**
         * Child at offset 3 of PtccModReg: 35 simple values, namely 28 Strings, six Booleans and
         * one Long, and no children.
         */
        public static class Interlocutores extends ExchangeStructure3 {
            /**
             * Base for all 35 values, read at offsets 0 to 34.
             */
            private int nInitialSimpleDefinition;

            protected Interlocutores(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Getter offsets follow this order exactly: for example jefe_trab_2 is the 18th
                // entry, so getJefeTrab2 reads offset 17. The Booleans sit at 4, 7, 12, 28, 31 and
                // 34, and rec_prev at 25 is the only Long. solicitante and jefe_instal carry the
                // extra true argument.
                ExchangeVariable[] entries = new ExchangeVariable[] {
                    new ExchangeVariable_String("solicitante", "", true),
                    new ExchangeVariable_String("movil_solic", ""),
                    new ExchangeVariable_String("agente_desc", ""),
                    new ExchangeVariable_String("movil_agente_desc", ""),
                    new ExchangeVariable_Boolean("ext_agente_desc", ""),
                    new ExchangeVariable_String("agente_suplente", ""),
                    new ExchangeVariable_String("movil_agent_supl", ""),
                    new ExchangeVariable_Boolean("ext_agent_supl", ""),
                    new ExchangeVariable_String("jefe_instal", "", true),
                    new ExchangeVariable_String("movil_jefe_instal", ""),
                    new ExchangeVariable_String("jefe_v_p", ""),
                    new ExchangeVariable_String("movil_jefe_v_p", ""),
                    new ExchangeVariable_Boolean("ext_jefe_v_p", ""),
                    new ExchangeVariable_String("jefe_trab_1", ""),
                    new ExchangeVariable_String("empresa_jefe_1", ""),
                    new ExchangeVariable_String("movil_jefe_1", ""),
                    new ExchangeVariable_String("tlf_jefe_1", ""),
                    new ExchangeVariable_String("jefe_trab_2", ""),
                    new ExchangeVariable_String("empresa_jefe_2", ""),
                    new ExchangeVariable_String("movil_jefe_2", ""),
                    new ExchangeVariable_String("tlf_jefe_2", ""),
                    new ExchangeVariable_String("jefe_trab_3", ""),
                    new ExchangeVariable_String("empresa_jefe_3", ""),
                    new ExchangeVariable_String("movil_jefe_3", ""),
                    new ExchangeVariable_String("tlf_jefe_3", ""),
                    new ExchangeVariable_Long("rec_prev", ""),
                    new ExchangeVariable_String("rec_prev_1", ""),
                    new ExchangeVariable_String("movil_rp_1", ""),
                    new ExchangeVariable_Boolean("ext_rp_1", ""),
                    new ExchangeVariable_String("rec_prev_2", ""),
                    new ExchangeVariable_String("movil_rp_2", ""),
                    new ExchangeVariable_Boolean("ext_rp_2", ""),
                    new ExchangeVariable_String("supl_rec", ""),
                    new ExchangeVariable_String("movil_supl_rec", ""),
                    new ExchangeVariable_Boolean("ext_supl_rec", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(entries);
            }

            public Interlocutores() {
                // Named "Interlocutores", not repeatable.
                this("Interlocutores", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * solicitante at offset 0, a String read with the flag false even though it is
             * registered with the extra true argument.
             */
            public String getSolicitante() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }

            /**
             * Null counts as absent.
             */
            public boolean existsSolicitante() {
                try {
                    return getSolicitante() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_solic at offset 1.
             */
            public String getMovilSolic() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public boolean existsMovilSolic() {
                try {
                    return getMovilSolic() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * agente_desc at offset 2, separate from the PtccModReg field of the same name at
             * field offset 0.
             */
            public String getAgenteDesc() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
            }

            public boolean existsAgenteDesc() {
                try {
                    return getAgenteDesc() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_agente_desc at offset 3.
             */
            public String getMovilAgenteDesc() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
            }

            public boolean existsMovilAgenteDesc() {
                try {
                    return getMovilAgenteDesc() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_agente_desc at offset 4, the first Boolean, read with the flag true and unboxed.
             */
            public boolean getExtAgenteDesc() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
            }

            /**
             * A stored false still returns true here, since only the absence of InvalidRequest is
             * tested.
             */
            public boolean existsExtAgenteDesc() {
                try {
                    getExtAgenteDesc();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * agente_suplente at offset 5.
             */
            public String getAgenteSuplente() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
            }

            public boolean existsAgenteSuplente() {
                try {
                    return getAgenteSuplente() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_agent_supl at offset 6.
             */
            public String getMovilAgentSupl() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
            }

            public boolean existsMovilAgentSupl() {
                try {
                    return getMovilAgentSupl() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_agent_supl at offset 7, a Boolean.
             */
            public boolean getExtAgentSupl() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
            }

            /**
             * True whenever getExtAgentSupl completes.
             */
            public boolean existsExtAgentSupl() {
                try {
                    getExtAgentSupl();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_instal at offset 8, registered with the extra true argument but read as an
             * ordinary String.
             */
            public String getJefeInstal() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
            }

            public boolean existsJefeInstal() {
                try {
                    return getJefeInstal() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_jefe_instal at offset 9.
             */
            public String getMovilJefeInstal() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
            }

            public boolean existsMovilJefeInstal() {
                try {
                    return getMovilJefeInstal() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_v_p at offset 10; the getter name joins the parts as JefeVP.
             */
            public String getJefeVP() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
            }

            public boolean existsJefeVP() {
                try {
                    return getJefeVP() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_jefe_v_p at offset 11.
             */
            public String getMovilJefeVP() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
            }

            public boolean existsMovilJefeVP() {
                try {
                    return getMovilJefeVP() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_jefe_v_p at offset 12, a Boolean.
             */
            public boolean getExtJefeVP() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
            }

            /**
             * Succeeds whenever the Boolean read completes.
             */
            public boolean existsExtJefeVP() {
                try {
                    getExtJefeVP();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_trab_1 at offset 13. Offsets 13 to 24 repeat one four-entry group three times:
             * jefe_trab, empresa_jefe, movil_jefe and tlf_jefe for 1, 2 and 3.
             */
            public String getJefeTrab1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
            }

            public boolean existsJefeTrab1() {
                try {
                    return getJefeTrab1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * empresa_jefe_1 at offset 14.
             */
            public String getEmpresaJefe1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
            }

            public boolean existsEmpresaJefe1() {
                try {
                    return getEmpresaJefe1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_jefe_1 at offset 15.
             */
            public String getMovilJefe1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
            }

            public boolean existsMovilJefe1() {
                try {
                    return getMovilJefe1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * tlf_jefe_1 at offset 16.
             */
            public String getTlfJefe1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
            }

            public boolean existsTlfJefe1() {
                try {
                    return getTlfJefe1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_trab_2 at offset 17, four places after jefe_trab_1.
             */
            public String getJefeTrab2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
            }

            public boolean existsJefeTrab2() {
                try {
                    return getJefeTrab2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * empresa_jefe_2 at offset 18.
             */
            public String getEmpresaJefe2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
            }

            public boolean existsEmpresaJefe2() {
                try {
                    return getEmpresaJefe2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_jefe_2 at offset 19.
             */
            public String getMovilJefe2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
            }

            public boolean existsMovilJefe2() {
                try {
                    return getMovilJefe2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * tlf_jefe_2 at offset 20.
             */
            public String getTlfJefe2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
            }

            public boolean existsTlfJefe2() {
                try {
                    return getTlfJefe2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_trab_3 at offset 21.
             */
            public String getJefeTrab3() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 21], false);
            }

            public boolean existsJefeTrab3() {
                try {
                    return getJefeTrab3() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * empresa_jefe_3 at offset 22.
             */
            public String getEmpresaJefe3() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 22], false);
            }

            public boolean existsEmpresaJefe3() {
                try {
                    return getEmpresaJefe3() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_jefe_3 at offset 23.
             */
            public String getMovilJefe3() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 23], false);
            }

            public boolean existsMovilJefe3() {
                try {
                    return getMovilJefe3() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * tlf_jefe_3 at offset 24, the end of the repeated groups.
             */
            public String getTlfJefe3() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 24], false);
            }

            public boolean existsTlfJefe3() {
                try {
                    return getTlfJefe3() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * rec_prev at offset 25, the only Long here, unboxed to long. It is not the same entry
             * as rec_prev_1 and rec_prev_2, which are Strings.
             */
            public long getRecPrev() throws InvalidRequest {
                return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 25], true);
            }

            /**
             * True whenever getRecPrev completes, whatever number is stored.
             */
            public boolean existsRecPrev() {
                try {
                    getRecPrev();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * rec_prev_1 at offset 26, a String.
             */
            public String getRecPrev1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 26], false);
            }

            public boolean existsRecPrev1() {
                try {
                    return getRecPrev1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_rp_1 at offset 27.
             */
            public String getMovilRp1() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 27], false);
            }

            public boolean existsMovilRp1() {
                try {
                    return getMovilRp1() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_rp_1 at offset 28, a Boolean.
             */
            public boolean getExtRp1() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 28], true);
            }

            /**
             * Presence is judged by the read completing, not by the flag's value.
             */
            public boolean existsExtRp1() {
                try {
                    getExtRp1();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * rec_prev_2 at offset 29.
             */
            public String getRecPrev2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 29], false);
            }

            public boolean existsRecPrev2() {
                try {
                    return getRecPrev2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_rp_2 at offset 30.
             */
            public String getMovilRp2() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 30], false);
            }

            public boolean existsMovilRp2() {
                try {
                    return getMovilRp2() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_rp_2 at offset 31, a Boolean.
             */
            public boolean getExtRp2() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 31], true);
            }

            /**
             * True unless InvalidRequest is thrown.
             */
            public boolean existsExtRp2() {
                try {
                    getExtRp2();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * supl_rec at offset 32.
             */
            public String getSuplRec() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 32], false);
            }

            public boolean existsSuplRec() {
                try {
                    return getSuplRec() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * movil_supl_rec at offset 33.
             */
            public String getMovilSuplRec() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 33], false);
            }

            public boolean existsMovilSuplRec() {
                try {
                    return getMovilSuplRec() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ext_supl_rec at offset 34, the last of the 35 values.
             */
            public boolean getExtSuplRec() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 34], true);
            }

            /**
             * True whenever getExtSuplRec completes.
             */
            public boolean existsExtSuplRec() {
                try {
                    getExtSuplRec();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

        };


        /**
         * Child at complex offset 4 of PtccModReg: 14 simple values, namely eight Booleans, three
         * Strings and three DateTimes. Its date getters convert through the per-thread SESSION,
         * like those in PtccModReg.
         */
        public static class Coordinacion extends ExchangeStructure3 {
            /**
             * Base for the 14 values, read at offsets 0 to 13.
             */
            private int nInitialSimpleDefinition;

            protected Coordinacion(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                // Getter offsets follow this order: the Booleans are at 0, 3, 7, 8, 9, 10, 11 and
                // 12, the Strings at 1, 4 and 6, and the DateTimes at 2, 5 and 13.
                ExchangeVariable[] entries = new ExchangeVariable[] {
                    new ExchangeVariable_Boolean("coord_ccat", ""),
                    new ExchangeVariable_String("jefe_ccat", ""),
                    new ExchangeVariable_DateTime("fec_comunic", ""),
                    new ExchangeVariable_Boolean("coord_ccr", ""),
                    new ExchangeVariable_String("jefe_ccr", ""),
                    new ExchangeVariable_DateTime("fec_coordin_ccat", ""),
                    new ExchangeVariable_String("instalacion", ""),
                    new ExchangeVariable_Boolean("ope_subest", ""),
                    new ExchangeVariable_Boolean("otra_unidad", ""),
                    new ExchangeVariable_Boolean("otra_empr", ""),
                    new ExchangeVariable_Boolean("modif_esq", ""),
                    new ExchangeVariable_Boolean("anula_reenganc", ""),
                    new ExchangeVariable_Boolean("coord_cge", ""),
                    new ExchangeVariable_DateTime("fec_coordin_cge", "")
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(entries);
            }

            public Coordinacion() {
                // Named "Coordinacion", not repeatable, matching the instance-0 read in
                // PtccModReg.getCoordinacion.
                this("Coordinacion", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * coord_ccat at offset 0, a Boolean read with the flag true and unboxed.
             */
            public boolean getCoordCcat() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
            }

            /**
             * True whenever the read completes; a stored false also counts as present.
             */
            public boolean existsCoordCcat() {
                try {
                    getCoordCcat();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_ccat at offset 1, a String.
             */
            public String getJefeCcat() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }

            public boolean existsJefeCcat() {
                try {
                    return getJefeCcat() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * The raw Date at + 2 is converted using the user id from __CenOpePtccMod__.SESSION.
             * The result depends on the session this thread wrote last, not on this structure.
             */
            public Date getFecComunic() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePtccMod__.SESSION.get().getUser().getId());
            }

            /**
             * Runs the full time-zone conversion, so its answer also depends on the SESSION user
             * of the calling thread.
             */
            public boolean existsFecComunic() {
                try {
                    return getFecComunic() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * coord_ccr at offset 3, a Boolean.
             */
            public boolean getCoordCcr() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
            }

            /**
             * Succeeds whenever getCoordCcr returns.
             */
            public boolean existsCoordCcr() {
                try {
                    getCoordCcr();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * jefe_ccr at offset 4.
             */
            public String getJefeCcr() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }

            public boolean existsJefeCcr() {
                try {
                    return getJefeCcr() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * fec_coordin_ccat at offset 5. Like getFecComunic, it converts through
             * CenBdiTimeZoneHelper with the user id from the calling thread's SESSION.
             */
            public Date getFecCoordinCcat() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false), __CenOpePtccMod__.SESSION.get().getUser().getId());
            }

            /**
             * True only when the converted Date is non-null.
             */
            public boolean existsFecCoordinCcat() {
                try {
                    return getFecCoordinCcat() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * instalacion at offset 6, the last String.
             */
            public String getInstalacion() throws InvalidRequest {
                return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
            }

            public boolean existsInstalacion() {
                try {
                    return getInstalacion() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * ope_subest at offset 7. Offsets 7 to 12 are six consecutive Booleans.
             */
            public boolean getOpeSubest() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
            }

            public boolean existsOpeSubest() {
                try {
                    getOpeSubest();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * otra_unidad at offset 8.
             */
            public boolean getOtraUnidad() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true);
            }

            public boolean existsOtraUnidad() {
                try {
                    getOtraUnidad();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * otra_empr at offset 9.
             */
            public boolean getOtraEmpr() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true);
            }

            public boolean existsOtraEmpr() {
                try {
                    getOtraEmpr();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * modif_esq at offset 10.
             */
            public boolean getModifEsq() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true);
            }

            public boolean existsModifEsq() {
                try {
                    getModifEsq();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * anula_reenganc at offset 11.
             */
            public boolean getAnulaReenganc() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true);
            }

            public boolean existsAnulaReenganc() {
                try {
                    getAnulaReenganc();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * coord_cge at offset 12, the last Boolean.
             */
            public boolean getCoordCge() throws InvalidRequest {
                return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true);
            }

            /**
             * True unless InvalidRequest is thrown.
             */
            public boolean existsCoordCge() {
                try {
                    getCoordCge();
                    return true;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

            /**
             * fec_coordin_cge at offset 13, the last value. It uses the same SESSION-dependent
             * conversion as the other two dates.
             */
            public Date getFecCoordinCge() throws InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false), __CenOpePtccMod__.SESSION.get().getUser().getId());
            }

            /**
             * Depends on both the stored value and the calling thread's session.
             */
            public boolean existsFecCoordinCge() {
                try {
                    return getFecCoordinCge() != null;
                } catch(InvalidRequest e) {
                    return false;
                }

            }

        };


        /**
         * Child at offset 5 of PtccModReg: a wrapper over repeatable AccPruebas entries.
         */
        public static class AccListPruebas extends ExchangeStructure3 {
            /**
             * Base of the AccPruebas definition, read at + 0.
             */
            private int nInitialComplexDefinition;

            protected AccListPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure[] entries = new ExchangeStructure[] {
                    new AccPruebas()
                };
                // One complex entry, so base + 0 is the only offset used.
                nInitialComplexDefinition = appendComplexDefinitions(entries);
            }

            public AccListPruebas() {
                // Named "AccListPruebas", not repeatable.
                this("AccListPruebas", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Count of AccPruebas entries. getAccPruebas takes indexes from 0 to count - 1.
             */
            public int getAccPruebasCount() throws InvalidRequest {
                ExchangeStructure self =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return self.readInstanceCount();
            }

            /**
             * Returns the entry at nIndex, cast to AccPruebas.
             */
            public AccPruebas getAccPruebas(int nIndex) throws InvalidRequest {
                ExchangeStructure uniqueEntry =
                    this.readFinalStructureForRead(nInitialComplexDefinition + 0);
                return (AccPruebas)uniqueEntry.readInstance(nIndex);
            }

            /**
             * True only when at least one entry exists.
             */
            public boolean existsAccPruebas() {
                try {
                    return getAccPruebasCount() > 0;
                } catch(InvalidRequest e) {
                    return false;
                }
            }

            /**
             * Repeatable entry with 19 simple values: 13 Strings and six Longs.
             */
            public static class AccPruebas extends ExchangeStructure3 {
                /**
                 * Base for offsets 0 to 18.
                 */
                private int nInitialSimpleDefinition;

                protected AccPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);

                    // Offsets follow this order: activa_prueba 0, the Longs id_perm_trabajo,
                    // id_ptcc_prueba, id_accion and opt_lock at 1 to 4, twelve String entries at 5
                    // to 16, and the Longs sec_descargo and sec_prueba at 17 and 18.
                    ExchangeVariable[] entries = new ExchangeVariable[] {
                        new ExchangeVariable_String("activa_prueba", ""),
                        new ExchangeVariable_Long("id_perm_trabajo", ""),
                        new ExchangeVariable_Long("id_ptcc_prueba", ""),
                        new ExchangeVariable_Long("id_accion", ""),
                        new ExchangeVariable_Long("opt_lock", ""),
                        new ExchangeVariable_String("prueba_val_ab", ""),
                        new ExchangeVariable_String("prueba_val_cr", ""),
                        new ExchangeVariable_String("prueba_val_bl", ""),
                        new ExchangeVariable_String("prueba_valv_tag", ""),
                        new ExchangeVariable_String("prueba_int_ab_off", ""),
                        new ExchangeVariable_String("prueba_int_cr_on", ""),
                        new ExchangeVariable_String("prueba_int_ex", ""),
                        new ExchangeVariable_String("prueba_int_pat", ""),
                        new ExchangeVariable_String("prueba_int_tag", ""),
                        new ExchangeVariable_String("prueba_int_bl", ""),
                        new ExchangeVariable_String("prueba_int_in", ""),
                        new ExchangeVariable_String("otros_prueba", ""),
                        new ExchangeVariable_Long("sec_descargo", ""),
                        new ExchangeVariable_Long("sec_prueba", "")
                    };
                    nInitialSimpleDefinition = appendSimpleDefinitions(entries);
                }

                public AccPruebas() {
                    // The structure name "acc_pruebas" uses underscores, unlike the class name.
                    // The true flag makes the entry repeatable.
                    this("acc_pruebas", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * activa_prueba at offset 0, a String.
                 */
                public String getActivaPrueba() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }

                /**
                 * Null counts as absent.
                 */
                public boolean existsActivaPrueba() {
                    try {
                        return getActivaPrueba() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * id_perm_trabajo at offset 1 is a separate entry from PtccModReg's field of the
                 * same name, and here it is registered without the extra true argument.
                 */
                public long getIdPermTrabajo() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true);
                }

                /**
                 * True whenever the read completes.
                 */
                public boolean existsIdPermTrabajo() {
                    try {
                        getIdPermTrabajo();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * id_ptcc_prueba at offset 2, a Long.
                 */
                public long getIdPtccPrueba() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
                }

                public boolean existsIdPtccPrueba() {
                    try {
                        getIdPtccPrueba();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * id_accion at offset 3.
                 */
                public long getIdAccion() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true);
                }

                public boolean existsIdAccion() {
                    try {
                        getIdAccion();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * opt_lock at offset 4, the last of the leading Longs.
                 */
                public long getOptLock() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
                }

                /**
                 * Succeeds whenever getOptLock returns.
                 */
                public boolean existsOptLock() {
                    try {
                        getOptLock();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_val_ab at offset 5, the first of twelve String entries.
                 */
                public String getPruebaValAb() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
                }

                public boolean existsPruebaValAb() {
                    try {
                        return getPruebaValAb() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_val_cr at offset 6.
                 */
                public String getPruebaValCr() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
                }

                public boolean existsPruebaValCr() {
                    try {
                        return getPruebaValCr() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_val_bl at offset 7.
                 */
                public String getPruebaValBl() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
                }

                public boolean existsPruebaValBl() {
                    try {
                        return getPruebaValBl() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_valv_tag at offset 8.
                 */
                public String getPruebaValvTag() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
                }

                public boolean existsPruebaValvTag() {
                    try {
                        return getPruebaValvTag() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_ab_off at offset 9, the first of the prueba_int_ group, which runs to
                 * offset 15.
                 */
                public String getPruebaIntAbOff() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
                }

                public boolean existsPruebaIntAbOff() {
                    try {
                        return getPruebaIntAbOff() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_cr_on at offset 10.
                 */
                public String getPruebaIntCrOn() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
                }

                public boolean existsPruebaIntCrOn() {
                    try {
                        return getPruebaIntCrOn() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_ex at offset 11.
                 */
                public String getPruebaIntEx() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
                }

                public boolean existsPruebaIntEx() {
                    try {
                        return getPruebaIntEx() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_pat at offset 12.
                 */
                public String getPruebaIntPat() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
                }

                public boolean existsPruebaIntPat() {
                    try {
                        return getPruebaIntPat() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_tag at offset 13.
                 */
                public String getPruebaIntTag() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
                }

                public boolean existsPruebaIntTag() {
                    try {
                        return getPruebaIntTag() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_bl at offset 14.
                 */
                public String getPruebaIntBl() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
                }

                public boolean existsPruebaIntBl() {
                    try {
                        return getPruebaIntBl() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * prueba_int_in at offset 15.
                 */
                public String getPruebaIntIn() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
                }

                public boolean existsPruebaIntIn() {
                    try {
                        return getPruebaIntIn() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * otros_prueba at offset 16, the last String.
                 */
                public String getOtrosPrueba() throws InvalidRequest {
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
                }

                public boolean existsOtrosPrueba() {
                    try {
                        return getOtrosPrueba() != null;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * sec_descargo at offset 17, a Long.
                 */
                public long getSecDescargo() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true);
                }

                /**
                 * True unless InvalidRequest is thrown.
                 */
                public boolean existsSecDescargo() {
                    try {
                        getSecDescargo();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

                /**
                 * sec_prueba at offset 18, the last value. An entry appended after it would take
                 * offset 19.
                 */
                public long getSecPrueba() throws InvalidRequest {
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true);
                }

                /**
                 * Succeeds whenever getSecPrueba completes, whatever number is stored.
                 */
                public boolean existsSecPrueba() {
                    try {
                        getSecPrueba();
                        return true;
                    } catch(InvalidRequest e) {
                        return false;
                    }

                }

            }

        };

    };


}
