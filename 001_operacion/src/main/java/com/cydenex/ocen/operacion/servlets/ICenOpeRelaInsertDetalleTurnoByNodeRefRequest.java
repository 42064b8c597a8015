/*
 * Describes a request carrying one shift-type id and a repeatable list of Turno entries, each with
 * a description, an order number, start and end times, an occupation code and a colour. The root
 * constructor appends one simple definition (id_tipo_turno) and one complex definition (Turno),
 * storing each returned offset, and the getters read from those offsets. A caller reads
 * getIdTipoTurno once, then iterates getTurno(i) for every i below getTurnoCount(). The session is
 * an ordinary instance field, so writeSession and readSession act on a single request object.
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

public interface ICenOpeRelaInsertDetalleTurnoByNodeRefRequest extends Request, IValidable {

	public int getTurnoCount() throws InvalidRequest;
	public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno getTurno(int nIndex) throws InvalidRequest;
	public boolean existsTurno();
	public long getIdTipoTurno() throws InvalidRequest;
	public boolean existsIdTipoTurno();

	public static class __CenOpeRelaInsertDetalleTurnoByNodeRef__ extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeRelaInsertDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] av_simpleDefinitions = {
				new ExchangeVariable_Long("id_tipo_turno", "Tipo de Turno", true)
			};
			// Simple and complex definitions are counted separately, so each gets its own offset;
			// id_tipo_turno sits at nInitialSimpleDefinition + 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(av_simpleDefinitions);

			ExchangeStructure[] av_complexDefinitions = {
				new Turno()
			};
			// Turno is the only complex definition, so the repeated-structure getters always read
			// nInitialComplexDefinition + 0.
			nInitialComplexDefinition = appendComplexDefinitions(av_complexDefinitions);
		}

		public __CenOpeRelaInsertDetalleTurnoByNodeRef__() {
			this("CenOpeRelaInsertDetalleTurnoByNodeRef", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Starts as an anonymous Session subclass; writeSession swaps the reference rather than
		 * changing that starting object.
		 */
		Session SESSION = new Session() {
			protected Session initialValue(){
				return new Session();
			}
		};
		/**
		 * SESSION is held per instance, so this changes the session of this instance only.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}

		// Repeated structures properties
		public int getTurnoCount() throws InvalidRequest{
			// Returns 0 when no Turno entry was sent, which makes existsTurno return false.
			return (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstanceCount();
		}
		public com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno getTurno(int nIndex) throws InvalidRequest{
			// Valid indexes run from 0 to getTurnoCount() - 1; with two shifts, getTurno(1)
			// returns the second.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertDetalleTurnoByNodeRefRequest.Turno)
			(readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(nIndex);
		}
		public boolean existsTurno(){
			try{ return (getTurnoCount() > 0); }
			catch(InvalidRequest e){ return false; }
		}

		// Simple fields properties
		public long getIdTipoTurno() throws InvalidRequest{
			// The Long from readFieldValue is unboxed to long; existsIdTipoTurno counts any read
			// without InvalidRequest as present.
			return (java.lang.Long)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}
		public boolean existsIdTipoTurno(){
			try{ getIdTipoTurno(); return true; }
			catch(InvalidRequest e){ return false; }
		}

	}

	public static class Turno extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Turno(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// The getters index this array by fixed offsets in this exact order: des_turno 0,
			// ind_primero 1, hor_ini 2, hor_fin 3, ocupacion 4, color 5; inserting an entry shifts
			// every later offset.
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
			// Repeatable, so the root can hold any number of Turno instances.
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
			// ind_primero comes back as an Integer and is returned as a primitive int through
			// intValue.
			return ((java.lang.Integer)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).intValue();
		}
		public boolean existsIndPrimero(){
			try{ getIndPrimero(); return true; }
			catch(InvalidRequest e){ return false; }
		}
		public java.lang.String getHorIni() throws InvalidRequest{
			// Start and end times are returned as the strings received; this getter does no
			// parsing of its own.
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
			// color is read as a Long and unboxed to long, in the same way as id_tipo_turno.
			return (java.lang.Long)
			readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
		}
		public boolean existsColor(){
			try{ getColor(); return true; }
			catch(InvalidRequest e){ return false; }
		}

	}
}
