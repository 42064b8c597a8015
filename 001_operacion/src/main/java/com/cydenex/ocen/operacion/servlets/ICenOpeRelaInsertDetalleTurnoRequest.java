/*
 * Describes a request holding one shift-type id and a repeatable list of Turno entries under the
 * root name CenOpeRelaInsertDetalleTurno. The root constructor appends id_tipo_turno as a simple
 * definition and Turno as a complex one, keeping each returned offset for the getters. Callers
 * read getIdTipoTurno, then loop over getTurno(i) while i is below getTurnoCount(). Each Turno
 * keeps six fields, read at fixed offsets from its own nInitialSimpleDefinition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaInsertDetalleTurnoRequest extends Request, IValidable {

	public int getTurnoCount() throws InvalidRequest;
	public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoRequest.Turno getTurno(int nIndex) throws InvalidRequest;
	public boolean existsTurno();
	public long getIdTipoTurno() throws InvalidRequest;
	public boolean existsIdTipoTurno();

	public static class __CenOpeRelaInsertDetalleTurno__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeRelaInsertDetalleTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] av_simpleDefinitions = {
				new ExchangeVariable_Long("id_tipo_turno", "Tipo de Turno", true)
			};
			// The offset for simple definitions is kept apart from the complex one; id_tipo_turno
			// is read at +0.
			nInitialSimpleDefinition = appendSimpleDefinitions(av_simpleDefinitions);

			ExchangeStructure[] av_complexDefinitions = {
				new Turno()
			};
			// Turno is the single complex definition, so both repeated-structure getters use
			// offset +0.
			nInitialComplexDefinition = appendComplexDefinitions(av_complexDefinitions);
		}

		public __CenOpeRelaInsertDetalleTurno__() {
			this("CenOpeRelaInsertDetalleTurno", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Per-instance session, starting as an anonymous Session subclass that writeSession can
		 * replace.
		 */
		Session SESSION = new Session() {
			protected Session initialValue(){
				return new Session();
			}
		};
		/**
		 * SESSION is per instance, so this replaces the session for this instance only.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}

		// Repeated structures properties
		public int getTurnoCount() throws InvalidRequest{
			// Returns 0 for an empty shift list, and existsTurno then returns false.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
		}
		public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoRequest.Turno getTurno(int nIndex) throws InvalidRequest{
			// nIndex must lie between 0 and getTurnoCount() - 1; with three shifts, valid values
			// are 0, 1 and 2.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoRequest.Turno)
			(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(nIndex);
		}
		public boolean existsTurno(){
			try{ return (getTurnoCount() > 0); }
			catch(InvalidRequest e){ return false; }
		}

		// Simple fields properties
		public long getIdTipoTurno() throws InvalidRequest{
			// Reads the Long value and unboxes it to long.
			return (java.lang.Long)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}
		public boolean existsIdTipoTurno(){
			// Returns true whenever the read raises no InvalidRequest, because a primitive cannot
			// signal absence through null.
			try{ getIdTipoTurno(); return true; }
			catch(InvalidRequest e){ return false; }
		}

	}

	public static class Turno extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Turno(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Order matters: the getters read des_turno at +0, ind_primero at +1, hor_ini at +2,
			// hor_fin at +3, ocupacion at +4 and color at +5.
			ExchangeVariable[] av_simpleDefinitions = {
				new ExchangeVariable_String("des_turno", "Descripción del turno", true),
				new ExchangeVariable_Int("ind_primero", "Orden del turno", true),
				new ExchangeVariable_String("hor_ini", "Comienzo del turno HH:mi", true),
				new ExchangeVariable_String("hor_fin", "Fin del turno HH:mi", true),
				new ExchangeVariable_String("ocupacion", "Codigo de ocupacion"),
				new ExchangeVariable_Long("color", "Color del turno")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(av_simpleDefinitions);
		}

		public Turno() {
			// Marked repeatable so the list can contain many Turno entries.
			this("Turno", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		// Simple fields properties
		public java.lang.String getDesTurno() throws InvalidRequest{
			return (java.lang.String)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public boolean existsDesTurno(){
			try{ return (null != getDesTurno()); }
			catch(InvalidRequest e){ return false; }
		}
		public int getIndPrimero() throws InvalidRequest{
			// The Integer from readFieldValue is converted with intValue.
			return ((java.lang.Integer)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).intValue();
		}
		public boolean existsIndPrimero(){
			try{ getIndPrimero(); return true; }
			catch(InvalidRequest e){ return false; }
		}
		public java.lang.String getHorIni() throws InvalidRequest{
			return (java.lang.String)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsHorIni(){
			try{ return (null != getHorIni()); }
			catch(InvalidRequest e){ return false; }
		}
		public java.lang.String getHorFin() throws InvalidRequest{
			return (java.lang.String)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		public boolean existsHorFin(){
			try{ return (null != getHorFin()); }
			catch(InvalidRequest e){ return false; }
		}
		public java.lang.String getOcupacion() throws InvalidRequest{
			return (java.lang.String)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}
		public boolean existsOcupacion(){
			try{ return (null != getOcupacion()); }
			catch(InvalidRequest e){ return false; }
		}
		public long getColor() throws InvalidRequest{
			// Read as a Long and unboxed to long.
			return (java.lang.Long)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
		}
		public boolean existsColor(){
			// True whenever getColor completes without InvalidRequest.
			try{ getColor(); return true; }
			catch(InvalidRequest e){ return false; }
		}

	}
}
