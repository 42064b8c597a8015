/*
 * Describes a request that carries a batch of measurements, each a tag, a time stamp and a value,
 * all held as strings. The outer structure holds one Medidas child, and Medidas holds a list of
 * Medida entries that callers walk with getMedidaCount and getMedida. Each level keeps the offset
 * where its definitions were appended and reads through it. A reader therefore follows the
 * nesting: getMedidas, then getMedida(i), then the field getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeIntWsPiOpeMedidasRequest extends Request, IValidable {
	
	public Medidas getMedidas() throws InvalidRequest;
	

	static class __CenOpeIntWsPiOpeMedidas__ extends ExchangeStructure {

		private int nInitialComplexDefinition;
		
		protected __CenOpeIntWsPiOpeMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
					new Medidas()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeIntWsPiOpeMedidas__() {
			this("CenOpeIntWsPiOpeMedidas", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public Medidas getMedidas() throws InvalidRequest {
			return  (Medidas)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);		
		}
	}
	
	static class Medidas extends ExchangeStructure {

		private int nInitialComplexDefinition;
		
		protected Medidas(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
					new Medida()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Medidas() {
			this("Medidas", false, false);
			writeArranger(new StructureArrangerNudeImpl(this)); // Default arranger
		}

		/**
		 * Serves as the loop bound for getMedida: with a count of 3, a caller reads instances 0, 1
		 * and 2.
		 */
		public int getMedidaCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}
		
		/**
		 * nInstance selects one entry of the repeated Medida list by position.
		 */
		public Medida getMedida(int nInstance) throws InvalidRequest {
			return  (Medida)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
		}
		
		static public class Medida extends ExchangeStructure {

			private int nInitialSimpleDefinition;
			
			protected Medida(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				
				ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
						new ExchangeVariable_String("tag", "Nombre del Tag de Alarma", true),
						new ExchangeVariable_String("fechahora", "Time stamp del cambio", true),
						new ExchangeVariable_String("valor", "Valor archive del cambio", true)
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public Medida() { 
				// Passes true for both bRepeatable and bMandatory, where Medidas and the outer
				// structure pass false for both.
				this("Medida", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * All three getters pass false to readFieldValue and cast the result to String with no
			 * further conversion, so fechahora and valor also stay strings.
			 */
			public String getTag() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			public String getFechahora() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
			}
			public String getValor() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
			}
			
		}
	}
}
