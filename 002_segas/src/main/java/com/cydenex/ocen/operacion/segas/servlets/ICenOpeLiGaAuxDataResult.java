/*
 * Describes the result of the auxiliary-data operation as a tree of exchange structures: a root
 * holding one measure_data element, which holds a list of reg rows with six typed fields each.
 * Each constructor registers its children with the base class and keeps the index where they
 * start. Every setter, add or remove method reaches its child by that index plus a fixed offset,
 * then calls the matching update method. Callers fill Reg rows, add them to a MeasureData with
 * addReg, and pass that MeasureData to setMeasureData.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * A result for this operation must accept a MeasureData; __CenOpeLiGaAuxData__ has a method with
 * the same signature but does not implement this interface itself.
 */
public interface ICenOpeLiGaAuxDataResult extends Result, IValidable {

	public void setMeasureData(MeasureData measureData) throws InvalidResult;
    

    public static class          __CenOpeLiGaAuxData__
                                 extends ExchangeStructure {
        /**
         * Index of MeasureData in complexDefinitions, as returned by appendComplexDefinitions;
         * offset 0 in setMeasureData holds only while MeasureData is the first element of the
         * appended array.
         */
        private int nInitialComplexDefinition;
        protected                __CenOpeLiGaAuxData__(String strLabel, boolean bChooseCase, boolean bCanOccur) {
            // The flags go to super in the reverse order of this constructor's parameters; the
            // public constructors in this file pass equal values, so for them the swap has no
            // effect.
            super(strLabel, bCanOccur, bChooseCase);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new MeasureData() });
        }
        public                   __CenOpeLiGaAuxData__() {
            this("CenOpeLiGaAuxData", false, false);
            // Only the no-argument constructor installs an arranger, so a subclass that calls the
            // protected constructor must call writeArranger itself.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        public void              setMeasureData(MeasureData measureData) throws InvalidResult {
			// Setting uses writeOnlyInstance, while addReg below uses addInstance; the write is
			// always followed by updateComplexStructure on the same entry, and new setters should
			// keep that pair in this order.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(measureData);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
    }
    

        public static class          MeasureData
                                     extends ExchangeStructure {
            private int nInitialComplexDefinition;
            protected                MeasureData(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                super(strLabel, bCanOccur, bChooseCase);
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new Reg() });
            }
            public                   MeasureData() {
                this("measure_data", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
            public void              addReg(Reg reg) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(reg);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * The index is passed straight to removeInstance with no bounds check here, so any
             * out-of-range handling happens there.
             */
            public void              removeReg(int index) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            

            public static class          Reg
                                         extends ExchangeStructure {

                private int nInitialField;
                protected                Reg(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                    super(strLabel, bCanOccur, bChooseCase);
                    // The order of this array fixes the offsets the setters use, from cod_medida
                    // at 0 to cod_unidad at 5; inserting or reordering an entry would shift every
                    // setter below.
                    nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("cod_medida", "", true), new ExchangeVariable_Int("num_orden", "", true), new ExchangeVariable_Double("valor", "", true), new ExchangeVariable_DateTime("fecha", "", true), new ExchangeVariable_String("des_unidad", "(man)(string", true), new ExchangeVariable_Long("cod_unidad", "", true) });
                }
                public                   Reg() {
                    // Unlike the container structures, which pass false, false, a reg row is built
                    // with both flags true.
                    this("reg", true, true);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
                }
                
                public void              setCodMedida(long codMedida) throws InvalidResult {
					// The primitive is boxed because writeFieldValueObj takes an object; setFecha
					// and setDesUnidad pass their references on unchanged, with no null check
					// here.
					writeFieldValueObj(fields[nInitialField + 0], new Long(codMedida));
					updateField(fields[nInitialField + 0]);
				}
				public void	             setNumOrden(int numOrden) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 1], new Integer(numOrden));
					updateField(fields[nInitialField + 1]);
				}
				public void              setValor(double valor) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 2], new Double(valor));
					updateField(fields[nInitialField + 2]);
				}
				public void              setFecha(java.util.Date fecha) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 3], fecha);
					updateField(fields[nInitialField + 3]);
				}
				public void              setDesUnidad(String desUnidad) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 4], desUnidad);
					updateField(fields[nInitialField + 4]);
				}
				public void              setCodUnidad(long codUnidad) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 5], new Long(codUnidad));
					updateField(fields[nInitialField + 5]);
				}

            }

        }

}
