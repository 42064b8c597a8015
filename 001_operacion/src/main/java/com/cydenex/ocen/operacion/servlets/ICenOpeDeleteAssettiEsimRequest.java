/*
 * Defines a request tree of three ExchangeStructure3 levels: the request class holds Global,
 * Global holds Disposition, and Disposition holds one Long, id_sec_disposition. Each level reads
 * only instance 0 of its child. Each level also has an exists method that turns a failed or null
 * read into false, so callers can test presence without handling InvalidRequest. These structures
 * attach StructureArrangerNudeImpl2 as their arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDeleteAssettiEsimRequest extends Request, IValidable
{    
    public Global getGlobal() throws InvalidRequest;
    
	
	public boolean existsGlobal();
	
	//
	// Estructuras de acceso custom
	//

	
	//////////////////////////////////////////////////////////////////////////////
	////////// Clase Request
	//////////////////////////////////////////////////////////////////////////////
	         

     class __CenOpeDeleteAssettiEsim__ extends ExchangeStructure3
     {
		  // Complex
		  private int nInitialComplexDefinition;
          
		  protected __CenOpeDeleteAssettiEsim__ (String strName, boolean bRepeatable, boolean bMandatory)
		  {
			  // ExchangeStructure3 takes bRepeatable before bMandatory, the same order as this
			  // constructor, unlike the ExchangeStructure subclasses, which swap them.
			  super(strName, bRepeatable, bMandatory);
			  ExchangeStructure array_ExchangeStructures[] = { new Global() };
			  nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
		  }
          
		  public __CenOpeDeleteAssettiEsim__ ()
		  {
			  this("CenOpeDeleteAssettiEsim", false, false);
			  writeArranger(new StructureArrangerNudeImpl2(this));
		  }
          
		  public Global getGlobal() throws InvalidRequest 
		  {
			  Global o=(Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			  return o;
		  }
		  
		  
		  // Present only when it can be read and is not null
		  public boolean existsGlobal() 
		  {
			  try {
				  return this.getGlobal() != null;
			  } catch (InvalidRequest e) {
				  return false;
			  }
		  }
          
     }

     
    /**
     * Declared at interface level rather than inside the request class, which reaches it only
     * through its complex definition.
     */
    public static class Global extends ExchangeStructure3
     {
	    // Complex
	    private int nInitialComplexDefinition;

	    protected Global(String strName, boolean bRepeatable, boolean bMandatory)
	    {
			super(strName,  bRepeatable, bMandatory);
			ExchangeStructure array_ExchangeStructures[] = { new Disposition() };
			// Disposition is the only child, at complex offset 0, which getDisposition reads.
			nInitialComplexDefinition = appendComplexDefinitions(array_ExchangeStructures);
			
	    }
	     
	    public Global ()
	    {
	    	this("Global", false, false);
	    	writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	     
		public Disposition getDisposition() throws InvalidRequest 
		{
			Disposition o=(Disposition)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			return o;
		}
		
		
		/**
		 * As in existsGlobal, an InvalidRequest and a null instance both give false, so the
		 * exception is never passed on.
		 */
		public boolean existsDisposition() 
		{
			try {
				return this.getDisposition() != null;
			} catch (InvalidRequest e) {
				return false;
			}
		}
		
		public static class Disposition 
	                       extends ExchangeStructure3 
	    {
	
	
	        protected Disposition (String strName, boolean bRepeatable, boolean bMandatory) {
	            super(strName, bRepeatable, bMandatory);
	            {
	                // Simple definitions
	                ExchangeVariable array_ExchangeVariables[] = {
	                    new ExchangeVariable_Long("id_sec_disposition","ID_SEC_DISPOSITION")
	                };
	                // Unlike the other variables in this document, this one is created with a
	                // non-empty second argument; getIdSecDisposition reads it at offset 0.
	                nInitialSimpleDefinition = appendSimpleDefinitions(array_ExchangeVariables);
	            }
	        }
	
	
	
	        public Disposition () {
	            this("disposition", false, false);
	            writeArranger(new StructureArrangerNudeImpl2(this));
	        }
	
	
	
	        public Long getIdSecDisposition()
	        			 throws InvalidRequest {
	            Long val=(Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
	            return val;
	        }

            /**
             * Returns false both when the read throws and when the value is null, so true means
             * getIdSecDisposition will return a non-null Long.
             */
            public boolean existsIdSecDisposition() 
            {
                try {
                    return this.getIdSecDisposition() != null;
                } catch (InvalidRequest e) {
                    return false;
                }
            }
	        
	        // Simple
	        private int nInitialSimpleDefinition;
	
	    }
	      
     }	
}
