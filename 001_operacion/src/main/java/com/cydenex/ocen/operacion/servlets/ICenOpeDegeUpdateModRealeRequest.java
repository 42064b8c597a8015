/*
 * Reads a request that carries a repeatable list of Descargo entries, each with id_dege_descargo,
 * check_mod_inge and optimist_lock. The caller asks getDescargoCount for the number of entries and
 * fetches each one with getDescargo by instance number. existsDescargo is true only when that
 * count is above zero. Inside Descargo, the two values read with the flag true come back as
 * primitive longs, while check_mod_inge comes back as a Long that can be null.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeUpdateModRealeRequest extends isf.servlets.Request, isf.servlets.IValidable {
    public Descargo getDescargo(int nInstance) throws isf.servlets.InvalidRequest;
    public int getDescargoCount() throws isf.servlets.InvalidRequest;
    public boolean existsDescargo();

public static class __CenOpeDegeUpdateModReale__ extends isf.servlets.ExchangeStructure3
{
    
    /**
     * Slot of the single Descargo complex definition; getDescargoCount, getDescargo and
     * existsDescargo all add 0 to it.
     */
    private int nInitialComplexDefinition;
    
    protected __CenOpeDegeUpdateModReale__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName,bRepeatable,bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
            new Descargo()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeDegeUpdateModReale__()
    {
        this("CenOpeDegeUpdateModReale",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }
    
    public int getDescargoCount() throws isf.servlets.InvalidRequest{
        // Counts the Descargo instances present, for example 2 for a request with two entries,
        // which the caller then reads one by one through getDescargo.
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }
    public Descargo getDescargo(int nInstance) throws isf.servlets.InvalidRequest{
        return  (Descargo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nInstance);
    }
    public boolean existsDescargo(){
        try
        {
            // Tests the count rather than reading instance 0, so an empty list yields false
            // without touching any entry.
            return getDescargoCount()>0;
        }
        catch(isf.servlets.InvalidRequest ex)
        {
            return false;
        }
    }
}
    
    public static class Descargo extends isf.servlets.ExchangeStructure3
    {
        
        private int nInitialField;
        
        protected Descargo(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bRepeatable,bMandatory);
            isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
                new isf.servlets.ExchangeVariable_Long("id_dege_descargo","",  true),
                new isf.servlets.ExchangeVariable_Long("check_mod_inge",""),
                new isf.servlets.ExchangeVariable_Long("optimist_lock","",  true)
            };
            nInitialField = appendFields(fields);
        }
        public Descargo()
        {
            // The second argument true makes Descargo repeatable, which lets one request carry
            // several entries counted by getDescargoCount.
            this("descargo",true,false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
        
        public long getIdDegeDescargo() throws isf.servlets.InvalidRequest{
            return  ((java.lang.Long) readFieldValue(fields[nInitialField+0],true)).longValue();
        }
        public boolean existsIdDegeDescargo(){
            try
            {
                getIdDegeDescargo();
                return true;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
        /**
         * Returns the boxed Long read with false, so an absent value can come back as null;
         * existsCheckModInge tests for that, unlike the long getters, which only test for
         * InvalidRequest.
         */
        public java.lang.Long getCheckModInge() throws isf.servlets.InvalidRequest{
            return (java.lang.Long)readFieldValue(fields[nInitialField+1],false);
        }
        public boolean existsCheckModInge(){
            try
            {
                return getCheckModInge()!=null;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
        public long getOptimistLock() throws isf.servlets.InvalidRequest{
            return  ((java.lang.Long) readFieldValue(fields[nInitialField+2],true)).longValue();
        }
        public boolean existsOptimistLock(){
            try
            {
                getOptimistLock();
                return true;
            }
            catch(isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }
        
    }
}
