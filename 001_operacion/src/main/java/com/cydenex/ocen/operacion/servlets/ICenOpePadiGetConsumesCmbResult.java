/*
 * Builds the result for the group-consumption query. A root structure holds a "central" id, a
 * "fecha" string and one ConsumosList, and that list holds any number of ConsumoCmb entries. Each
 * constructor appends its field definitions to the arrays inherited from ExchangeStructure3 and
 * keeps the start index that comes back. Each setter writes its value at that index plus a fixed
 * offset, then calls the matching update method for that definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePadiGetConsumesCmbResult extends Result, IValidable {

	/**
	 * Root structure named "CenOpePadiGetConsumesCmb", neither repeatable nor mandatory, with two
	 * simple fields followed by one complex child.
	 */
	class __CenOpePadiGetConsumesCmb__ extends ExchangeStructure3 {
		
		/**
		 * Start of this structure's entries in the inherited simpleDefinitions array. The setters
		 * add 0 for "central" and 1 for "fecha", so the order in the constructor's array must stay
		 * in step with those offsets.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		
		/**
		 * This is held per instance, so each request keeps its own Session. writeSession
		 * replaces it for the receiver only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
		    }
		};
		
		protected __CenOpePadiGetConsumesCmb__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// This local array shadows the inherited simpleDefinitions field that the setters
			// read, so it is used only to hand the definitions to appendSimpleDefinitions.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

				new ExchangeVariable_Long(
					"central", 
					"IdSecuencialElementos de la central para la que se solicita el consumo de sus grupos"
				),
				new ExchangeVariable_String(
					"fecha", 
					"Fecha para la que se solicita el consumo del grupo formato yyyy-mm-dd hh:mm:ss"
				),
			};
			
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ConsumosList(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePadiGetConsumesCmb__() {
			this("CenOpePadiGetConsumesCmb", false, false);
			// The arranger is attached only by this no-argument constructor, after the protected
			// constructor has appended every definition.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		void writeSession(Session session) {
			SESSION = session;
		}

		Session readSession() {
			return SESSION;
		}
		
		/**
		 * writeOnlyInstance stores the list as the single instance of complex slot start+0.
		 * updateComplexStructure is then called with the definition at that same slot.
		 */
		public void setConsumosList(ConsumosList myConsumosList) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myConsumosList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		
		public void setCentral(long myCentral) throws InvalidResult {
			// The primitive long is boxed because writeFieldValueObj takes an object, so this
			// setter can never store a null central.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myCentral));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
		
		public void setFecha(String myFecha) throws InvalidResult {
			// The date string is stored exactly as given. The yyyy-mm-dd hh:mm:ss format appears
			// only in the field description and is not checked here.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecha);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	}

	/**
	 * List structure named "consumosList" whose single complex child, ConsumoCmb, is declared
	 * repeatable. This lets addConsumoCmb place several entries in the same slot.
	 */
	class ConsumosList extends ExchangeStructure3 {
		
		private int nInitialComplexDefinition;
		
		protected ConsumosList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {

				new ConsumoCmb(),
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ConsumosList() {
			this("consumosList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * addInstance adds another ConsumoCmb to slot start+0 instead of replacing it, unlike the
		 * root's writeOnlyInstance.
		 */
		public void addConsumoCmb(ConsumoCmb myConsumoCmb) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myConsumoCmb);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * index selects among the ConsumoCmb instances held in slot start+0.
		 */
		public void removeConsumoCmb(int index) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Repeatable, non-mandatory entry named "consumo_cmb" with six simple fields. In array
		 * order these sit at offsets 0 to 5: grupo, cod_measure, cod_combustible, consumo,
		 * consumo_arranque, cod_unidad.
		 */
		public static class ConsumoCmb extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			
			protected ConsumoCmb(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

					new ExchangeVariable_Long(
						"grupo", 
						"IdSecuencialElementos del grupo"
					),
					new ExchangeVariable_Long(
						"cod_measure", 
						"Código de la medida"
					),
					new ExchangeVariable_String(
						"cod_combustible", 
						"Código del combustible"
					),
					new ExchangeVariable_Double(
						"consumo", 
						"Consumo mensual para el TSC"
					),
					new ExchangeVariable_Double(
						"consumo_arranque", 
						"Consumo de arranque para el TSC"
					),
					new ExchangeVariable_Long(
						"cod_unidad", 
						"Unidad del consumo"
					),
				};
				
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public ConsumoCmb() {
				this("consumo_cmb", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			public void setGrupo(long myGrupo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myGrupo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			
			public void setCodMeasure(long myCodMeasure) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myCodMeasure));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			
			public void setCodCombustible(String myCodCombustible) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodCombustible);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			
			/**
			 * Takes a Double rather than a primitive, so a null can be passed here, while the long
			 * setters always box a value.
			 */
			public void setConsumo(Double myConsumo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myConsumo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			
			public void setConsumoArranque(Double myConsumoArranque) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myConsumoArranque);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			
			public void setCodUnidad(long myCodUnidad) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(myCodUnidad));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
		}
	}

	void setConsumosList(ConsumosList myConsumosList) throws InvalidResult;

	void setCentral(long myCentral) throws InvalidResult;

	void setFecha(String myFecha) throws InvalidResult;
}
