/*
 * Reads the request for cen_ope_in_in_modify_eventos: an asociations block with the cod_module and
 * id longs and two children, insert_list and delete_list. Each list holds a repeatable set of
 * entries, each with an id_asoc and an optimist_lock long. Getters address definitions by the
 * start index recorded when they were appended plus a fixed offset, so the array order in each
 * constructor fixes what each getter returns. Lists are read by a count and an index.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInModifyEventosRequest extends isf.servlets.Request, isf.servlets.IValidable 
{

	public Asociations getAsociations() throws isf.servlets.InvalidRequest;

	static class 
	__CenOpeInInModifyEventos__ 
		extends isf.servlets.ExchangeStructure 
	{
		/**
		 * Start index of this root's complex definitions; asociations is at offset 0.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpeInInModifyEventos__ (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Asociations ()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
 		public __CenOpeInInModifyEventos__()
 		{
			this("cen_ope_in_in_modify_eventos", false, false);
			
	 		writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		} 
		
		public Asociations getAsociations() throws isf.servlets.InvalidRequest
		{
			// Reads only the first asociations instance; the request carries a single block.
			return (Asociations) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		

	
	} 
	
	static class 
	Asociations
		extends isf.servlets.ExchangeStructure 
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected Asociations (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("cod_module", "", true),
				new isf.servlets.ExchangeVariable_Long("id", "", true)
				};
				// Records where cod_module (offset 0) and id (offset 1) begin; getCodModule and
				// getId rely on this order.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new InsertList (),
				new DeleteList ()
				};
			// insert_list takes offset 0 and delete_list takes offset 1, matching getInsertList
			// and getDeleteList.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Asociations ()
 		{
			this("asociations", false, false);
			
	    	writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		} 
		
		
		public InsertList getInsertList() throws isf.servlets.InvalidRequest
		{
			return (InsertList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public DeleteList getDeleteList() throws isf.servlets.InvalidRequest
		{
			return (DeleteList) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

  		
		public long getCodModule() throws isf.servlets.InvalidRequest
		{
			// Unboxes the long, so the caller receives a primitive value, never null.
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
		}

		public long getId() throws isf.servlets.InvalidRequest
		{
			return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
		}

 
  		public static class 
		InsertList
			extends isf.servlets.ExchangeStructure 
		{
			private int nInitialComplexDefinition;
			protected InsertList (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new InsertReg ()
					};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
 			public InsertList ()
 		{
			this("insert_list", false, false);
			
	    	writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
    
    public int getInsertRegCount() throws isf.servlets.InvalidRequest
	    {
	      // Number of insert_reg entries; valid indexes for getInsertReg run from 0 to this count
	      // minus one.
	      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	    }
	    public InsertReg getInsertReg(int index) throws isf.servlets.InvalidRequest
	    {
	      // Fetches the entry at the given index from the repeatable insert_reg definition.
	      return (InsertReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	    }

	    	public static class 
			InsertReg
				extends isf.servlets.ExchangeStructure 
			{

				private int nInitialField;
				

				protected InsertReg (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					
					isf.servlets.ExchangeVariable[] fields = {
						new isf.servlets.ExchangeVariable_Long("id_asoc", "", true),
						new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)
						};
					// id_asoc is read at offset 0 and optimist_lock at offset 1 from this start
					// index.
					nInitialField = appendFields(fields);
				}

	 			public InsertReg ()
	 			{
				// Built with both flags true, unlike the enclosing list structures, which pass
				// false for both.
				this("insert_reg", true, true);
					
	 	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
				}
		
				public long getIdAsoc() throws isf.servlets.InvalidRequest {
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
		
				public long getOptimistLock() throws isf.servlets.InvalidRequest {
				// Returns the lock value sent with the entry as a primitive long.
				return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
				}
		

		}

  		}

		public static class 
		DeleteList
			extends isf.servlets.ExchangeStructure 
		{
			
			private int nInitialComplexDefinition;
			protected DeleteList (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new DeleteReg ()
					};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
 			public DeleteList ()
 		{
			this("delete_list", false, false);
			
	    	writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
    
    public int getDeleteRegCount() throws isf.servlets.InvalidRequest
	    {
	      // Number of delete_reg entries, used with getDeleteReg the same way as the insert list.
	      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	    }
	    public DeleteReg getDeleteReg(int index) throws isf.servlets.InvalidRequest
	    {
	      return (DeleteReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	    }

	    	public static class 
			DeleteReg
				extends isf.servlets.ExchangeStructure 
			{

				private int nInitialField;
				

				protected DeleteReg (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super(strName, bMandatory, bRepeatable);
					
					isf.servlets.ExchangeVariable[] fields = {
						new isf.servlets.ExchangeVariable_Long("id_asoc", "", true),
						new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)
						};
					// Same layout as InsertReg: id_asoc at offset 0 and optimist_lock at offset 1.
					nInitialField = appendFields(fields);
				}

	 			public DeleteReg ()
	 			{
				this("delete_reg", true, true);
					
	 	    		writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
				}
		
				public long getIdAsoc() throws isf.servlets.InvalidRequest {
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
		
				public long getOptimistLock() throws isf.servlets.InvalidRequest {
				return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
				}
		

		}

 		}	

}
}
