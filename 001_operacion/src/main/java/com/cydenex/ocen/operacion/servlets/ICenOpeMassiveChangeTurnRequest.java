/*
 * Describes a request that changes many turns at once and reads its values back, converting entry
 * and exit times to server time. The root holds one CenOpeTurns, which carries entry and exit
 * descriptions and any number of Turns records. Each record holds ids, a user code, a turn date,
 * entry and exit date-times and a lock value. Before those two times are read, the caller must
 * store a Session on the current thread through the root class, because the conversion takes the
 * user id from it. Each exists method turns its getter's InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeMassiveChangeTurnRequest extends Request, IValidable {
	// Methods:
	CenOpeTurns getCenOpeTurns() throws InvalidRequest;
	boolean existsCenOpeTurns();

	public static class __CenOpeMassiveChangeTurn__ extends ExchangeStructure3 {
		public __CenOpeMassiveChangeTurn__() {
			this("CenOpeMassiveChangeTurn", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected __CenOpeMassiveChangeTurn__(String id, boolean repeatable, boolean mandatory){
			// ExchangeStructure3 subclasses forward repeatable before mandatory, in the same order
			// this constructor receives them.
			super(id,  repeatable, mandatory);
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new CenOpeTurns()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Complex_Accessors
		public CenOpeTurns getCenOpeTurns() throws InvalidRequest {
			// Reads instance 0 of the only child slot, which holds the CenOpeTurns.
			return (CenOpeTurns)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsCenOpeTurns() {
			// Reports false both when the getter returns null and when it throws InvalidRequest,
			// so callers cannot tell an absent child from an unreadable one.
			try { return getCenOpeTurns() != null; } catch (InvalidRequest ex) { return false; }
		}
		// Complex_Accessors--
		private int nInitialComplexDefinition;

		/**
		 * SESSION is held per thread, so every instance reads its thread's Session. writeSession replaces it
		 * for all of them on that thread, and the date-time getters of Turns take the user id from it.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
			// Because the holder is an InheritableThreadLocal, a thread started from one that has
			// a Session begins with that same Session; a thread with none gets a new Session from
			// here on its first read.
			protected Session initialValue(){
				return new Session();
		}} ;

		/**
		 * Package-private, so only code in this package can choose the Session that the time
		 * conversions read.
		 */
		void writeSession(Session p){ SESSION.set(p); }
		Session readSession(){ return SESSION.get(); }
	}

	/**
	 * Holds two string simple definitions at offsets 0 and 1 and one repeatable complex
	 * definition, Turns, at offset 0 of its own base.
	 */
	public static class CenOpeTurns extends ExchangeStructure3 {
		public CenOpeTurns() {
			this("CenOpeTurns", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		protected CenOpeTurns(String id, boolean repeatable, boolean mandatory){
			super(id,  repeatable, mandatory);
			// Simple_Declarations
			ExchangeVariable[] simple = new ExchangeVariable[]{
					new ExchangeVariable_String("DesEntrada", "Entrada de turno", true),
					new ExchangeVariable_String("DesSalida" , "Salida de Turno", true)
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simple);
			// Simple_Declarations--
			
			// Complex_Declarations
			ExchangeStructure[] complex = new ExchangeStructure[]{
					new Turns()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complex);
			// Complex_Declarations--
		}

		// Simple_Accessors
		public String getDesEntrada() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}

		public boolean existsDesEntrada() {
			try { return getDesEntrada() != null; } catch (InvalidRequest ex) { return false; }
		}

		public String getDesSalida() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}

		public boolean existsDesSalida() {
			try { return getDesSalida() != null; } catch (InvalidRequest ex) { return false; }
		}

		// Simple_Accessors--
		
		// Complex_Accessors
		public int getTurnsCount() throws InvalidRequest {
			// Valid indexes for getTurns run from 0 to this count minus one.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Turns getTurns(int idx) throws InvalidRequest {
			return (Turns)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(idx);
		}
		public boolean existsTurns() {
			// Uses the count rather than a null check, so a CenOpeTurns with zero Turns reports
			// false.
			try { return getTurnsCount() > 0; } catch (InvalidRequest ex) { return false; }
		}

		// Complex_Accessors--
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		/**
		 * Its public constructor passes true for repeatable and false for mandatory, which reach
		 * ExchangeStructure3 in that order.
		 */
		public static class Turns extends ExchangeStructure3 {
			public Turns() {
				this("Turns", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			protected Turns(String id, boolean repeatable, boolean mandatory){
				super(id, repeatable, mandatory);
				// Simple_Declarations
				ExchangeVariable[] simple = new ExchangeVariable[]{
						new ExchangeVariable_Long("id_rela_usuario_turno", "Id Turn"),
						new ExchangeVariable_Long("id_rela_config_turnos", "Id Configuration Turn", true),
						new ExchangeVariable_String("cod_usuario", "user", true),
						new ExchangeVariable_Date("fec_turno", "turn's date", true),
						new ExchangeVariable_DateTime("fec_hor_entrada", "in date", true),
						new ExchangeVariable_DateTime("fec_hor_salida", "out date", true),
						new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simple);
				// Simple_Declarations--
			}

			// Simple_Accessors
			public Long getIdRelaUsuarioTurno() throws InvalidRequest {
				// Returns the boxed Long as read, so a null result stays null, unlike
				// getIdRelaConfigTurnos.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}

			public boolean existsIdRelaUsuarioTurno() {
				try { return getIdRelaUsuarioTurno() != null; } catch (InvalidRequest ex) { return false; }
			}

			public long getIdRelaConfigTurnos() throws InvalidRequest {
				// This is the only getter here that passes true to readFieldValue and unboxes the
				// result to a primitive long; for a stored 42L it returns 42.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
			}

			public boolean existsIdRelaConfigTurnos() {
				// Returns true whenever the getter finishes without InvalidRequest; the value
				// itself is not inspected.
				try { getIdRelaConfigTurnos(); return true; } catch (InvalidRequest ex) { return false; }
			}

			public String getCodUsuario() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
			}

			public boolean existsCodUsuario() {
				try { return getCodUsuario() != null; } catch (InvalidRequest ex) { return false; }
			}

			public Date getFecTurno() throws InvalidRequest {
				// fec_turno is declared as a date, not a date-time, and is returned without
				// time-zone conversion.
				return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
			}

			public boolean existsFecTurno() {
				try { return getFecTurno() != null; } catch (InvalidRequest ex) { return false; }
			}

			public Date getFecHorEntrada() throws InvalidRequest {
				// The stored value goes through CenBdiTimeZoneHelper with the id of the user in
				// the per-thread SESSION. The result depends on which Session this thread last set, and
				// SESSION must hold a user before this is called.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false), __CenOpeMassiveChangeTurn__.SESSION.get().getUser().getId());
			}

			public boolean existsFecHorEntrada() {
				try { return getFecHorEntrada() != null; } catch (InvalidRequest ex) { return false; }
			}

			public Date getFecHorSalida() throws InvalidRequest {
				// Same conversion as the entry time, applied to the exit value at offset 5 with
				// the user id from this thread's SESSION.
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false), __CenOpeMassiveChangeTurn__.SESSION.get().getUser().getId());
			}

			public boolean existsFecHorSalida() {
				// The getter converts before returning, so this check also reads SESSION and
				// depends on the thread's Session just as getFecHorSalida does.
				try { return getFecHorSalida() != null; } catch (InvalidRequest ex) { return false; }
			}

			public Long getOptimistLock() throws InvalidRequest {
				// optimist_lock is at offset 6, the last entry in the simple definition array.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
			}

			public boolean existsOptimistLock() {
				try { return getOptimistLock() != null; } catch (InvalidRequest ex) { return false; }
			}

			// Simple_Accessors--
			
			private int nInitialSimpleDefinition;

		}

	}

}
