/*
 * Builds the validation result: a list of Rela entries, each carrying the record key,
 * optimist_lock, validating user id and validation timestamp. A caller fills a Rela through its
 * setters, then appends it with addRela or drops one by position with removeRela. Each change is
 * followed by updateComplexStructure on the Rela block. setFecHorValidaTs converts its timestamp
 * with CenBdiTimeZoneHelper, using the user id from the session the current thread holds.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeRelaValidaUserResult extends Result,IValidable
{
	public static class __CenOpeRelaValidaUser__ extends ExchangeStructure3
	{
		/**
		 * Static, but held per thread; setFecHorValidaTs takes the user id from it, so it
		 * must hold the right user before dates are written.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){protected Session initialValue(){return new Session();}};
		protected __CenOpeRelaValidaUser__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bRepeatable,bMandatory);
			ExchangeStructure complexImports[] = { new Rela() };
			nInitialComplexDefinition = appendComplexDefinitions(complexImports);
		}
		public __CenOpeRelaValidaUser__()
		{
			this("CenOpeRelaValidaUser",false,false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}
		/**
		 * Because SESSION is static, writeSession sets the value for every instance used on the
		 * current thread, not just this one. InheritableThreadLocal also passes the current value
		 * to threads created afterwards from this thread.
		 */
		void writeSession(Session session) {SESSION.set(session);}
		Session readSession() {return SESSION.get();}
		private int nInitialComplexDefinition;
		/**
		 * addRela writes into the Rela block found through nInitialComplexDefinition and then
		 * refreshes that block; removeRela does the same for a removal by position.
		 */
		public void addRela(Rela rela) throws InvalidResult { readFinalStructureForWrite(nInitialComplexDefinition).addInstance(rela);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition]); }
		public void removeRela(int index) throws InvalidResult { readFinalStructureForWrite(nInitialComplexDefinition).removeInstance(index);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition]); }
	}
	public void addRela(Rela rela) throws InvalidResult;
	public void removeRela(int index) throws InvalidResult;
	public static class Rela extends ExchangeStructure3
	{
		protected Rela(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bRepeatable,bMandatory);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Long("id_rela_apuntes","primary key del registro en tabla de bd",true),
				new ExchangeVariable_Long("optimist_lock","optimist_lock del registro en bd",true),
				new ExchangeVariable_String("user_id_valida","Nombre del usuario en la tabla gcss_user",true),
				new ExchangeVariable_DateTime("fec_hor_valida_ts","fecha - hora de la validacion",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public Rela()
		{
			// Passes repeatable true and mandatory false, in the (bRepeatable, bMandatory) order
			// used by the ExchangeStructure3 subclasses here.
			this("Rela",true,false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * Each setter writes its value at its field's offset, then calls updateSimpleStructure on
		 * that definition. Offsets 0 to 3 follow the order of simpleImports above.
		 */
		public void setIdRelaApuntes(Long idRelaApuntes) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],idRelaApuntes);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);}
		public void setOptimistLock(Long optimistLock) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],optimistLock);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);}
		public void setUserIdValida(String userIdValida) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],userIdValida);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);}
		/**
		 * The argument is replaced by the client-date conversion for the current thread's session
		 * user id before it is written, so the stored value is the converted date, not the one
		 * passed in.
		 */
		public void setFecHorValidaTs(Date fecHorValidaTs) throws InvalidResult
			{ fecHorValidaTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecHorValidaTs,__CenOpeRelaValidaUser__.SESSION.get().getUser().getId());
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],fecHorValidaTs);
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);}
	}
}
