/*
 * Builds the reply to a measurement batch as a list of errors. The outer structure holds one
 * Errores child, set with setErrores. Errores holds a repeatable list of Error entries, added with
 * addError and removed by position with removeError. Each Error carries a code, a description and
 * an extended description, plus tag and fechahora fields with the same names and descriptions as
 * the request's Medida. Every write is followed by an update call on the same definition, so a
 * caller can fill an Error, add it to Errores and then pass Errores to setErrores.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIntWsPiOpeMedidasResult extends Result, IValidable {

	public void setErrores(Errores errores) throws InvalidResult;
	
	static class __CenOpeIntWsPiOpeMedidas__ extends ExchangeStructure {

		private int nInitialComplexDefinition;
		
		protected __CenOpeIntWsPiOpeMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
					new Errores()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIntWsPiOpeMedidas__() {
			this("CenOpeIntWsPiOpeMedidas", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Stores the Errores through writeOnlyInstance, unlike addError, which uses addInstance,
		 * and then updates the inherited complexDefinitions entry at the same offset.
		 */
		public void setErrores(Errores errores) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(errores);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}
	
	static class Errores extends ExchangeStructure {

		private int nInitialComplexDefinition;
		
		protected Errores(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
					new Error()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Errores() {
			this("Errores", false, false);
			writeArranger(new StructureArrangerNudeImpl(this)); // Default arranger
		}

		/**
		 * Appends one Error instance, then refreshes the complex definition; calling it twice with
		 * the same object passes that object to addInstance twice.
		 */
		public void addError(Error error) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(error);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		/**
		 * nInstance is the position of the Error to drop; removal goes through the same write view
		 * of the definition that addError uses.
		 */
		public void removeError(int nInstance) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nInstance);;
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
		static public class Error extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			
			protected Error(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				
				// The first three fields are built without the third constructor argument, while
				// tag and fechahora pass true, as in the request's Medida.
				ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { new ExchangeVariable_String("CodError", "Código del Error"), 
						new ExchangeVariable_String("DesError", "Descripción del Error"),
						new ExchangeVariable_String("DesErrorExtendido", "Descripción del Error Extendida"),
						new ExchangeVariable_String("tag", "Nombre del Tag de Alarma", true),
						new ExchangeVariable_String("fechahora", "Time stamp del cambio", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Error() { 
				this("Error", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public void setCodError(String CodError) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], CodError);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
			}
			public void setDesError(String DesError) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], DesError);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
			}
			public void setDesErrorExtendido(String DesErrorExtendido) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], DesErrorExtendido);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
			}
			/**
			 * Offsets 3 and 4 hold tag and fechahora, matching their places in the definitions
			 * array.
			 */
			public void setTag(String tag) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], tag);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
			}
			public void setFechahora(String fechahora) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], fechahora);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
			}
		}
	}
}
