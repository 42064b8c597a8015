/*
 * Gives read access to a validation request made of repeated Rela entries. Each entry carries a
 * record key, its optimist_lock value and a user id. Callers iterate with getRelaCount and
 * getRela(index), and each Rela getter reads its field by an offset from the index where its
 * definitions start. Both classes extend ExchangeStructure and install StructureArrangerNudeImpl
 * rather than the ExchangeStructure3 pairing with StructureArrangerNudeImpl2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaValidaUserRequest extends Request,IValidable
{
	public static class __CenOpeRelaValidaUser__ extends ExchangeStructure
	{
		protected __CenOpeRelaValidaUser__(String str,boolean bRepeatable,boolean bMandatory)
		{
			// The flags are passed as (bMandatory, bRepeatable), the reverse of this constructor's
			// own parameter order.
			super(str,bMandatory,bRepeatable);
			ExchangeStructure complexImports[] = { new Rela() };
			nInitialComplexDefinition = appendComplexDefinitions(complexImports);
		}
		public __CenOpeRelaValidaUser__()
		{
			this("CenOpeRelaValidaUser",false,false);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialComplexDefinition;
		/**
		 * getRelaCount and getRela read the same complex block; loop getRela from index 0 up to
		 * getRelaCount() - 1 to visit each entry.
		 */
		public int getRelaCount() throws InvalidRequest {return readFinalStructureForRead(nInitialComplexDefinition).readInstanceCount();}
		public Rela getRela(int index) throws InvalidRequest {return (Rela)readFinalStructureForRead(nInitialComplexDefinition).readInstance(index);}
	}
	public int getRelaCount() throws InvalidRequest;
	public Rela getRela(int index) throws InvalidRequest;
	public static class Rela extends ExchangeStructure
	{
		protected Rela(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bMandatory,bRepeatable);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Long("id_rela_apuntes","primary key del registro en tabla de bd",true),
				new ExchangeVariable_Long("optimist_lock","optimist_lock del registro en bd",true),
				new ExchangeVariable_String("user_id_valida","Nombre del usuario en la tabla gcss_user",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public Rela()
		{
			// After the swap this passes mandatory true and repeatable true.
			this("Rela",true,true);
			writeArranger( new StructureArrangerNudeImpl(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * Each getter passes false and returns the boxed value as read, without unboxing it to a
		 * primitive.
		 */
		public Long getIdRelaApuntes() throws InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);}
		public Long getOptimistLock() throws InvalidRequest { return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);}
		public String getUserIdValida() throws InvalidRequest { return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);}
	}
}
