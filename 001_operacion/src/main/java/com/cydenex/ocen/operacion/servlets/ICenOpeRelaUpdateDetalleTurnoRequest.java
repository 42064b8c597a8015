/*
 * Describes the body of a request to update one shift entry and gives typed read access to it. The
 * outer structure registers one nested Turno structure, and Turno registers eight simple fields.
 * Each getter finds its field by adding a fixed offset to the index where its block of definitions
 * was appended, so the order of the definition arrays and the offsets must stay in step. The
 * interface declares getTurno and existsTurno with the same signatures the outer class provides.
 * Both classes install a StructureArrangerNudeImpl2 only in their public no-argument constructors.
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

public interface ICenOpeRelaUpdateDetalleTurnoRequest extends Request,IValidable
{
	public static class __CenOpeRelaUpdateDetalleTurno__ extends ExchangeStructure3
	{
		/**
		 * Per instance, so each instance of this class keeps its own Session; writeSession
		 * replaces it for that instance only.
		 */
		Session SESSION = new Session(){protected Session initialValue(){return new Session();}};
		/**
		 * The protected constructor only builds the definitions and installs no arranger; the
		 * public constructor writes one after calling it.
		 */
		protected __CenOpeRelaUpdateDetalleTurno__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bRepeatable,bMandatory);
			ExchangeStructure complexImports[] = { new Turno() };
			// The returned index locates the Turno block, and getTurno reads instance 0 from that
			// block.
			nInitialComplexDefinition = appendComplexDefinitions(complexImports);
		}
		public __CenOpeRelaUpdateDetalleTurno__()
		{
			this("CenOpeRelaUpdateDetalleTurno",false,false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}
		void writeSession(Session session) {SESSION = session;}
		Session readSession() {return SESSION;}
		private int nInitialComplexDefinition;
		public Turno getTurno() throws InvalidRequest {return (Turno)readFinalStructureForRead(nInitialComplexDefinition).readInstance(0);}
		/**
		 * A getter that throws InvalidRequest is treated the same as a missing Turno: both cases
		 * return false.
		 */
		public boolean existsTurno() { try { return getTurno()!=null; } catch(InvalidRequest e) { return false;} }
	}
	public Turno getTurno() throws InvalidRequest;
	public boolean existsTurno();
	public static class Turno extends ExchangeStructure3
	{
		protected Turno(String key,boolean bRepeatable,boolean bMandatory)
		{
			super(key,bRepeatable,bMandatory);
			// ocupacion and color use the two-argument constructor, while the other six fields
			// pass true as a third argument.
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Long("id_rela_config_turnos","",true),
				new ExchangeVariable_String("des_turno","Descripcion del turno",true),
				new ExchangeVariable_Int("ind_primero","Orden del turno",true),
				new ExchangeVariable_String("hor_ini","Comienzo del turno HH:mi",true),
				new ExchangeVariable_String("hor_fin","Fin del turno HH:mi",true),
				new ExchangeVariable_Long("optimist_lock","",true),
				new ExchangeVariable_String("ocupacion","Codigo de ocupacion"),
				new ExchangeVariable_Long("color","Color del turno")};
			// The getters add each field's position in simpleImports to this index. For example,
			// hor_fin is entry 4, so getHorFin reads offset +4. Inserting or reordering entries
			// shifts every later getter.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public Turno()
		{
			this("Turno",false,false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * Getters that return primitives pass true to readFieldValue and unbox the result. Getters
		 * that return String pass false, and their exists methods also test for null.
		 */
		public long getIdRelaConfigTurnos() throws InvalidRequest {return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);}
		/**
		 * For a primitive field, existence means only that the getter did not throw
		 * InvalidRequest, because a primitive result cannot be compared with null.
		 */
		public boolean existsIdRelaConfigTurnos() { try { getIdRelaConfigTurnos();  return true; } catch(InvalidRequest e) { return false;} }
		public String getDesTurno() throws InvalidRequest {return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);}
		public boolean existsDesTurno() { try { return getDesTurno()!=null; } catch(InvalidRequest e) { return false;} }
		public int getIndPrimero() throws InvalidRequest {return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],true);}
		public boolean existsIndPrimero() { try { getIndPrimero();  return true; } catch(InvalidRequest e) { return false;} }
		public String getHorIni() throws InvalidRequest {return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);}
		public boolean existsHorIni() { try { return getHorIni()!=null; } catch(InvalidRequest e) { return false;} }
		public String getHorFin() throws InvalidRequest {return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);}
		public boolean existsHorFin() { try { return getHorFin()!=null; } catch(InvalidRequest e) { return false;} }
		public long getOptimistLock() throws InvalidRequest {return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],true);}
		public boolean existsOptimistLock() { try { getOptimistLock();  return true; } catch(InvalidRequest e) { return false;} }
		public String getOcupacion() throws InvalidRequest {return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],false);}
		public boolean existsOcupacion() { try { return getOcupacion()!=null; } catch(InvalidRequest e) { return false;} }
		public long getColor() throws InvalidRequest {return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],true);}
		public boolean existsColor() { try { getColor();  return true; } catch(InvalidRequest e) { return false;} }
	}
}
