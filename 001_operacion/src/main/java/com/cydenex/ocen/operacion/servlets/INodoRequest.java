/*
 * Describes the request of the Nodo call: a top structure holds one Evento, which carries four
 * text fields, descripcion_evento, tag, usuario and fec_hor_evento. Each field has a getter that
 * reads at the start index stored by the constructor plus its offset. Each field also has an
 * exists method that wraps the getter and returns a boolean instead of throwing, so it can guard
 * the matching getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface INodoRequest extends Request, IValidable {

	Evento getEvento()
		throws InvalidRequest;
	

	class __Nodo__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __Nodo__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure vDefinitions[] = { 
					new Evento(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(vDefinitions);
		}

		public __Nodo__() {
			this("Nodo", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public Evento getEvento()
			throws InvalidRequest {
			// Reads instance 0 of the single Evento definition.
			return (Evento)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

	}

	public class Evento extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		protected Evento(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable vDefinitions[] = { 
					new ExchangeVariable_String("descripcion_evento", ""),
					new ExchangeVariable_String("tag", ""),
					new ExchangeVariable_String("usuario", ""),
					new ExchangeVariable_String("fec_hor_evento", ""),
				};
			// Offsets 0 to 3 follow the array order: descripcion_evento, tag, usuario,
			// fec_hor_evento.
			nInitialSimpleDefinition = appendSimpleDefinitions(vDefinitions);
		}

		public Evento() {
			this("Evento", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getDescripcionEvento()
			throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}

		/**
		 * Returns false both when the field reads as null and when reading throws InvalidRequest,
		 * so a false result does not tell the two cases apart.
		 */
		public boolean existsDescripcionEvento() {
			try {
				return getDescripcionEvento() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	
		public String getTag()
			throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}

		/**
		 * Same pattern as existsDescripcionEvento, for the field at offset 1.
		 */
		public boolean existsTag() {
			try {
				return getTag() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	
		public String getUsuario()
			throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}

		public boolean existsUsuario() {
			try {
				return getUsuario() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
	
		public String getFecHorEvento()
			throws InvalidRequest {
			// The value comes back as a String; it is not parsed as a date.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
		}

		public boolean existsFecHorEvento() {
			try {
				return getFecHorEvento() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}

	}

}
