/*
 * Builds the result payload for a costs reply as a tree of exchange structures: a root holding one
 * price list and one variable-cost list, each of which collects repeatable records with typed
 * fields. Callers fill a record through its setters, add it to its list with addPriceReg or
 * addCostVarReg, and pass each list to the root's setter. Every container registers its child
 * definitions in its constructor and keeps the offset it gets back; each setter writes at that
 * offset plus a fixed position and then calls the matching update on the same slot. Price dates
 * are converted using the user in a per-thread Session, so that session must be in place on the
 * thread before setFecPrecio runs.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract with one setter per list; the nested root class below declares methods with the
 * same two signatures.
 */
public interface ICenOpePaDiCmbCostsResult extends Result, IValidable {

    public void setPriceList(PriceList myPriceList) throws InvalidResult;

    public void setCostVarList(CostVarList myCostVarList) throws InvalidResult;

    /**
     * Root structure named CenOpePaDiCmbCosts whose two complex slots hold the price list and the
     * cost list, written with writeOnlyInstance rather than addInstance.
     */
    class __CenOpePaDiCmbCosts__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset returned by appendComplexDefinitions in the constructor; setPriceList adds 0 to
         * it and setCostVarList adds 1.
         */
        private int nInitialComplexDefinition;

	    /**
	     * Static, but held per thread, so each thread has its own Session.
	     * PriceReg.setFecPrecio reads its user from here.
	     */
	    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
		    @Override
		    protected Session initialValue() {
			    // Runs on a thread's first get when nothing has been set or inherited, so such a
			    // thread starts with its own new Session instead of null.
			    return new Session();
		    }
	    };

        protected __CenOpePaDiCmbCosts__(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isRepeatable, isMandatory);
            // The order of this array fixes the slots: PriceList at offset+0 and CostVarList at
            // offset+1, which the two setters hard-code, so reordering or inserting here means
            // changing their indexes too.
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new PriceList(),

                (ExchangeStructure) new CostVarList()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePaDiCmbCosts__() {
            this("CenOpePaDiCmbCosts", false, false);
           // this(...) has already registered the definitions when the arranger is built; only
           // this public constructor installs one, so an instance made through the protected
           // constructor gets no arranger from this class.
           writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the calling thread's SESSION for all instances, not just this one, and so changes the
         * date conversion in every later setFecPrecio call on that thread.
         */
        void writeSession(Session session){
            // Since SESSION is an InheritableThreadLocal, threads started from this thread after
            // this call take this Session as their initial value.
            SESSION.set(session);
        }
        Session readSession(){
            // Returns the calling thread's session, falling back to initialValue if the thread has
            // none yet.
            return SESSION.get();
        }
	    /**
	     * Writes the list into slot offset+0 through its final structure, then updates the
	     * inherited complexDefinitions entry at the same index; both calls must use the same
	     * index.
	     */
	    public void setPriceList(PriceList myPriceList) throws InvalidResult {
		    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myPriceList);
		    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	    }

	    /**
	     * Same two steps as setPriceList, on slot offset+1.
	     */
	    public void setCostVarList(CostVarList myCostVarList) throws InvalidResult {
		    readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myCostVarList);
		    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
	    }
    }

    /**
     * Container named priceList with one complex slot whose definition is a PriceReg; every add
     * and remove goes through that single slot.
     */
    class PriceList extends isf.servlets.ExchangeStructure3{

        private int nInitialComplexDefinition;

        protected PriceList(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isRepeatable, isMandatory);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new PriceReg()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public PriceList() {
            this("priceList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

	    /**
	     * Each call appends another instance to slot offset+0; this method does no duplicate
	     * check, so the same PriceReg object passed twice goes to addInstance twice.
	     */
	    public void addPriceReg(PriceReg myPriceReg) throws InvalidResult {
		    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myPriceReg);
		    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	    }

	    /**
	     * Removes by position among the slot's instances; how an out-of-range nPosition is handled
	     * is left to removeInstance.
	     */
	    public void removePriceReg(int nPosition) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
		    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

    	    /**
    	     * Repeatable record (isRepeatable true, isMandatory false) with five fields whose
    	     * array order gives the setters' indexes: cod_cmb 0, cod_unidad_config_cmb 1,
    	     * cod_unidad_config_mon 2, fec_precio 3, precio 4.
    	     */
    	    public static class PriceReg extends isf.servlets.ExchangeStructure3{

        /**
         * Offset from appendFields; each setter adds its fixed index, so setPrecio writes
         * fields[nInitialField + 4].
         */
        private int nInitialField;

                protected PriceReg(String strName, boolean isRepeatable, boolean isMandatory) {
                    super(strName, isRepeatable, isMandatory);
                    ExchangeVariable fields[] = new ExchangeVariable[] {
                        (ExchangeVariable) new ExchangeVariable_String("cod_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_mon", "", true),

                        (ExchangeVariable) new ExchangeVariable_DateTime("fec_precio", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("precio", "", true)
                    };
                    nInitialField = appendFields(fields);
                }

                public PriceReg() {
                    this("priceReg", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public void setCodCmb(String myCodCmb) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+0], myCodCmb);
                    updateField(fields[nInitialField + 0]);
                }

                /**
                 * The long is boxed into a Long because writeFieldValueObj takes an object,
                 * matching the ExchangeVariable_Long declared at index 1.
                 */
                public void setCodUnidadConfigCmb(long myCodUnidadConfigCmb) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+1], new Long(myCodUnidadConfigCmb));
                    updateField(fields[nInitialField + 1]);
                }

                public void setCodUnidadConfigMon(long myCodUnidadConfigMon) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+2], new Long(myCodUnidadConfigMon));
                    updateField(fields[nInitialField + 2]);
                }

                /**
                 * The user is read through the static __CenOpePaDiCmbCosts__.SESSION, so this
                 * works on a PriceReg built without any root, but the result depends on whatever
                 * Session this thread last set or inherited.
                 */
                public void setFecPrecio(Date myFecPrecio) throws InvalidResult{
                    // The date is converted for the user held in the per-thread SESSION before
                    // it is stored, so the field keeps the converted value. If getUser() returns
                    // null, this line throws NullPointerException.
                    myFecPrecio = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecPrecio,__CenOpePaDiCmbCosts__.SESSION.get().getUser().getId());
                    writeFieldValueObj(fields[nInitialField+3], myFecPrecio);
                    updateField(fields[nInitialField + 3]);
                }

                /**
                 * Boxes the double and writes it at index 4, the ExchangeVariable_Double declared
                 * last.
                 */
                public void setPrecio(double myPrecio) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+4], new Double(myPrecio));
                    updateField(fields[nInitialField + 4]);
                }

            }
    }

    /**
     * Same shape as PriceList, with CostVarReg as the single repeatable record type in slot
     * offset+0.
     */
    class CostVarList extends isf.servlets.ExchangeStructure3{

        private int nInitialComplexDefinition;

        protected CostVarList(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isRepeatable, isMandatory);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new CostVarReg()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CostVarList() {
            this("costVarList", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Appends to slot offset+0 and refreshes the same complexDefinitions entry, as addPriceReg
         * does.
         */
        public void addCostVarReg(CostVarReg myCostVarReg) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myCostVarReg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCostVarReg(int nPosition) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

            /**
             * Repeatable record with six fields: cod_cmb 0, cod_unidad_config_ene 1,
             * cod_unidad_config_mon 2, cost_ano 3, cost_dia 4, cost_mes 5; the array runs year,
             * day, month, and setCostAno, setCostDia and setCostMes follow it with indexes 3, 4
             * and 5.
             */
            public static class CostVarReg extends isf.servlets.ExchangeStructure3{

                private int nInitialField;

                protected CostVarReg(String strName, boolean isRepeatable, boolean isMandatory) {
                    super(strName, isRepeatable, isMandatory);
                    ExchangeVariable fields[] = new ExchangeVariable[] {
                        (ExchangeVariable) new ExchangeVariable_String("cod_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_ene", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_mon", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("cost_ano", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("cost_dia", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("cost_mes", "", true)
                    };
                    // The offset returned here plus each setter's fixed index picks the field, so
                    // a new field belongs at the end of the array or every later index must shift.
                    nInitialField = appendFields(fields);
                }

                public CostVarReg() {
                    this("costVarReg", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public void setCodCmb(String myCodCmb) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+0], myCodCmb);
                    updateField(fields[nInitialField + 0]);
                }

                public void setCodUnidadConfigEne(long myCodUnidadConfigEne) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+1], new Long(myCodUnidadConfigEne));
                    updateField(fields[nInitialField + 1]);
                }

                public void setCodUnidadConfigMon(long myCodUnidadConfigMon) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+2], new Long(myCodUnidadConfigMon));
                    updateField(fields[nInitialField + 2]);
                }

                public void setCostAno(double myCostAno) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+3], new Double(myCostAno));
                    updateField(fields[nInitialField + 3]);
                }

                public void setCostDia(double myCostDia) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+4], new Double(myCostDia));
                    updateField(fields[nInitialField + 4]);
                }

                /**
                 * Month goes to index 5, after day, following the declaration order rather than
                 * day-month-year.
                 */
                public void setCostMes(double myCostMes) throws InvalidResult{
                    writeFieldValueObj(fields[nInitialField+5], new Double(myCostMes));
                    updateField(fields[nInitialField + 5]);
                }

            }
    }
}
