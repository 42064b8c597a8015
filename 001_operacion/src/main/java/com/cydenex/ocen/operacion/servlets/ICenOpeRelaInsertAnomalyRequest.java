/*
 * Describes a request that inserts anomalies: a root holding one optional anomalyList, which holds
 * a repeatable anomalyReg entry per anomaly. Each entry has twelve fields of codes, texts, start
 * and end times, numeric ids and flags. Callers check existsAnomalyList, fetch the list, loop up
 * to getAnomalyRegCount and read each entry's fields. Every field getter has an exists companion
 * that turns an InvalidRequest into false, so optional fields can be probed without handling
 * exceptions. The two date getters convert the received value to server time for the user in the
 * root's per-thread SESSION, so writeSession on the reading thread should come before those dates
 * are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import java.util.Date;

public interface ICenOpeRelaInsertAnomalyRequest extends isf.servlets.Request,
    isf.servlets.IValidable {

    AnomalyList getAnomalyList() throws isf.servlets.InvalidRequest;

    boolean existsAnomalyList();

    public class AnomalyList extends isf.servlets.ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected AnomalyList (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bRepeatable, bMandatory);
            // The list holds a single complex definition, the AnomalyReg template, at base+0;
            // every count and read below addresses that one index.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new AnomalyReg()
            };
            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }
        public AnomalyList () {
            // anomalyList is neither repeatable nor mandatory; existsAnomalyList lets callers test
            // for it before calling getAnomalyList.
            this ("anomalyList", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Counts the anomalyReg instances received; loop i from 0 to this count minus one when
         * calling getAnomalyReg.
         */
        public int getAnomalyRegCount() throws isf.servlets.InvalidRequest {
            return readFinalStructureForRead (nInitialComplexDefinition+0).readInstanceCount();
        }
        public AnomalyReg getAnomalyReg(int i) throws isf.servlets.InvalidRequest {
            return (AnomalyReg) readFinalStructureForRead (nInitialComplexDefinition+0).readInstance(i);
        }
        
        /**
         * An empty list and a failed count both give false, so true means the count was at least
         * one.
         */
        public boolean existsAnomalyReg() { try { return getAnomalyRegCount() > 0; } catch (isf.servlets.InvalidRequest e) { return false; } }
        public static class AnomalyReg extends isf.servlets.ExchangeStructure3 {

            private int nInitialField;

            protected AnomalyReg (String strName, boolean bRepeatable, boolean bMandatory) {
                super (strName, bRepeatable, bMandatory);
                // Field order here fixes the offsets used by the getters: the eight text and date
                // fields sit at 0 to 7, the three Long fields at 8 to 10 and password at 11.
                // Inserting a field shifts every later offset. Only the three Long fields carry
                // the third constructor flag.
                isf.servlets.ExchangeVariable[] fields = {
                    new isf.servlets.ExchangeVariable_String("cod_equipo_afectado",""),
                    new isf.servlets.ExchangeVariable_String("cod_instalacion",""),
                    new isf.servlets.ExchangeVariable_String("cod_tipo_apunte",""),
                    new isf.servlets.ExchangeVariable_String("cod_usuario",""),
                    new isf.servlets.ExchangeVariable_String("des_apunte",""),
                    new isf.servlets.ExchangeVariable_String("des_descripcion",""),
                    new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin",""),
                    new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini",""),
                    new isf.servlets.ExchangeVariable_Long("id_apunte_aux","", true),
                    new isf.servlets.ExchangeVariable_Long("ind_corregido","", true),
                    new isf.servlets.ExchangeVariable_Long("optimist_lock_apunte_anterior","", true),
                    new isf.servlets.ExchangeVariable_String("password","")
                };

                this.nInitialField = appendFields (fields);
            }
            public AnomalyReg () {
                this ("anomalyReg", true, false);
                writeArranger (new isf.servlets.StructureArrangerNudeImpl2(this));
            }

            /**
             * Text getters read with the second argument false and return the stored String. The
             * matching exists method reports true only for a non-null value, and false when the
             * read throws InvalidRequest.
             */
            public String getCodEquipoAfectado() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 0], false);
            }
            public boolean existsCodEquipoAfectado() { try { return getCodEquipoAfectado() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public String getCodInstalacion() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 1], false);
            }
            public boolean existsCodInstalacion() { try { return getCodInstalacion() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public String getCodTipoApunte() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 2], false);
            }
            public boolean existsCodTipoApunte() { try { return getCodTipoApunte() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public String getCodUsuario() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 3], false);
            }
            public boolean existsCodUsuario() { try { return getCodUsuario() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public String getDesApunte() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 4], false);
            }
            public boolean existsDesApunte() { try { return getDesApunte() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public String getDesDescripcion() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 5], false);
            }
            public boolean existsDesDescripcion() { try { return getDesDescripcion() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public Date getFecHorFin() throws isf.servlets.InvalidRequest {
                // The raw date is converted using the user id from the per-thread SESSION of
                // __CenOpeRelaInsertAnomaly__. The result depends on whichever session this thread last
                // stored there through writeSession.
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue (
                    fields [nInitialField + 6], false), __CenOpeRelaInsertAnomaly__.SESSION.get().getUser().getId());
            }
            public boolean existsFecHorFin() { try { return getFecHorFin() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            /**
             * Uses the same per-thread session and conversion as getFecHorFin. existsFecHorIni
             * tests the converted value for null, not the raw one.
             */
            public Date getFecHorIni() throws isf.servlets.InvalidRequest {
                return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue (
                    fields [nInitialField + 7], false), __CenOpeRelaInsertAnomaly__.SESSION.get().getUser().getId());
            }
            public boolean existsFecHorIni() { try { return getFecHorIni() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
            /**
             * The Long fields are read with the second argument true and unboxed, so callers get a
             * primitive long. Their exists methods count the field as present whenever the read
             * does not throw InvalidRequest, rather than testing for null.
             */
            public long getIdApunteAux() throws isf.servlets.InvalidRequest {
                return ((Long)readFieldValue (
                    fields [nInitialField + 8], true)).longValue();
            }
            public boolean existsIdApunteAux() { try { getIdApunteAux(); return true; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public long getIndCorregido() throws isf.servlets.InvalidRequest {
                return ((Long)readFieldValue (
                    fields [nInitialField + 9], true)).longValue();
            }
            public boolean existsIndCorregido() { try { getIndCorregido(); return true; } catch (isf.servlets.InvalidRequest e) { return false; } }
            public long getOptimistLockApunteAnterior() throws isf.servlets.InvalidRequest {
                return ((Long)readFieldValue (
                    fields [nInitialField + 10], true)).longValue();
            }
            public boolean existsOptimistLockApunteAnterior() { try { getOptimistLockApunteAnterior(); return true; } catch (isf.servlets.InvalidRequest e) { return false; } }
            /**
             * password is read like the other text fields, as a String with no conversion, and
             * existsPassword tests it for null.
             */
            public String getPassword() throws isf.servlets.InvalidRequest {
                return (String)readFieldValue (
                    fields [nInitialField + 11], false);
            }
            public boolean existsPassword() { try { return getPassword() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
        }

    }

    /**
     * Request root. Its per-thread SESSION also feeds the date getters of AnomalyReg.
     */
    static class __CenOpeRelaInsertAnomaly__ extends isf.servlets.ExchangeStructure3 {

        private int nInitialComplexDefinition;

        protected __CenOpeRelaInsertAnomaly__ (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bRepeatable, bMandatory);
            // The root's only complex definition is the AnomalyList template at base+0, which
            // getAnomalyList reads back as instance 0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new AnomalyList()
            };
            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }
    
        public __CenOpeRelaInsertAnomaly__ () {
            this ("CenOpeRelaInsertAnomaly", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * Held per thread: writeSession on any instance replaces the session seen by all instances
         * and by every AnomalyReg date getter on the calling thread.
         */
        static ThreadLocal<isf.servlets.Session> SESSION = // propia de la sesion
            new InheritableThreadLocal<isf.servlets.Session>() {
                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }
            };

        /**
         * set replaces only the calling thread's value; threads that are already running keep the
         * value they had.
         */
        void writeSession(isf.servlets.Session v) { SESSION.set(v); }

        isf.servlets.Session readSession() { return SESSION.get(); }

        public AnomalyList getAnomalyList() throws isf.servlets.InvalidRequest {
            return (AnomalyList) readFinalStructureForRead (nInitialComplexDefinition+0).readInstance(0);
        }

        /**
         * Returns false both when the read throws InvalidRequest and when instance 0 is null.
         */
        public boolean existsAnomalyList() { try { return getAnomalyList() != null; } catch (isf.servlets.InvalidRequest e) { return false; } }
    }
}
