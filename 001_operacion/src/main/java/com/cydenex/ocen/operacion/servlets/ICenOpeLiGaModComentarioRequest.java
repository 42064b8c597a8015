/*
 * Describes a request carrying a list of comment records and gives read access to them. The root
 * holds one comentarioList, and that list holds repeatable comentarioReg records with two Long
 * identifiers, four strings and a date-time. Getters cast what readInstance or readFieldValue
 * returns to the declared type. A reader goes from the root to the list, then to each record by
 * index, up to the count.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * The single declared method has the same signature as the getter of __CenOpeLiGaModComentario__
 * below.
 */
public interface ICenOpeLiGaModComentarioRequest extends Request, IValidable {
	// Methods:
	ComentarioList getComentarioList() throws InvalidRequest;

	public static class __CenOpeLiGaModComentario__ extends ExchangeStructure {
		public __CenOpeLiGaModComentario__() {
			this("CenOpeLiGaModComentario", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		protected __CenOpeLiGaModComentario__(String id, boolean repeatable, boolean mandatory){
			super(id, mandatory, repeatable);
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new ComentarioList()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Complex_Accessors
		public ComentarioList getComentarioList() throws InvalidRequest {
			// Reads instance 0 of the only child slot, which is declared with false for
			// repeatable.
			return (ComentarioList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		// Complex_Accessors--
		private int nInitialComplexDefinition;
	}

	public static class ComentarioList extends ExchangeStructure {
		public ComentarioList() {
			this("comentarioList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		protected ComentarioList(String id, boolean repeatable, boolean mandatory){
			super(id, mandatory, repeatable);
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new ComentarioReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Complex_Accessors
		public int getComentarioRegCount() throws InvalidRequest {
			// Valid indexes for getComentarioReg run from 0 to this count minus one; with three
			// records they are 0, 1 and 2.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public ComentarioReg getComentarioReg(int idx) throws InvalidRequest {
			return (ComentarioReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(idx);
		}
		// Complex_Accessors--
		
		private int nInitialComplexDefinition;

		public static class ComentarioReg extends ExchangeStructure {
			public ComentarioReg() {
				this("comentarioReg", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			protected ComentarioReg(String id, boolean repeatable, boolean mandatory){
				super(id, mandatory, repeatable);
				// Field_Declarations
				ExchangeVariable[] fields = new ExchangeVariable[]{
						new ExchangeVariable_Long("id_padi_comentarios", ""),
						new ExchangeVariable_Long("optimist_lock", ""),
						new ExchangeVariable_String("cod_nodo_asociado", "", true),
						new ExchangeVariable_String("cod_equipo", "", true),
						new ExchangeVariable_String("des_comentario", "", true),
						new ExchangeVariable_String("cod_usu_comentario", "", true),
						new ExchangeVariable_DateTime("fec_hor_comentario_ts", "", true)
				};
				nInitialField = appendFields(fields);
				// Field_Declarations--
			}

			// Field_Accessors
			public Long getIdPadiComentarios() throws InvalidRequest {
				// Every getter here passes false as the second argument and casts the result, and
				// a null result passes through the cast unchanged.
				return (Long)readFieldValue(fields[nInitialField+0], false);
			}

			public Long getOptimistLock() throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField+1], false);
			}

			public String getCodNodoAsociado() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+2], false);
			}

			public String getCodEquipo() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+3], false);
			}

			public String getDesComentario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+4], false);
			}

			public String getCodUsuComentario() throws InvalidRequest {
				return (String)readFieldValue(fields[nInitialField+5], false);
			}

			public Date getFecHorComentarioTs() throws InvalidRequest {
				// Returns the date-time as read, with no CenBdiTimeZoneHelper conversion, unlike
				// the entry and exit getters of the turn request.
				return (Date)readFieldValue(fields[nInitialField+6], false);
			}
			// Field_Accessors--
			
			private int nInitialField;

		}

	}

}
