/*
 * Describes a request carrying one Long detail id and one comment string, and reads each by
 * position from the two variables that its nested structure registers. Unlike the plants request
 * it has no child sections and no exists methods, so callers handle a null value or an
 * InvalidRequest themselves.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenShpLDComentariosRequest extends isf.servlets.Request, isf.servlets.IValidable
{
    public Long getIdLdDetalle () throws isf.servlets.InvalidRequest;

        
    public String getComentarios () throws isf.servlets.InvalidRequest;

        
    

    
    public static class 
            __CenShpLDComentarios__
        extends isf.servlets.ExchangeStructure
    {        
        /**
         * Base index; getIdLdDetalle adds 0 and getComentarios adds 1, following the array order.
         */
        private int nInitialSimpleDefinition;

        protected __CenShpLDComentarios__ (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bMandatory, bRepeatable);

            isf.servlets.ExchangeVariable[] simpleDefinitions =
            {
                new isf.servlets.ExchangeVariable_Long ("Id_Ld_Detalle", "Identificador del detalle correspondiente a la plantilla tipo LLR"),
                new isf.servlets.ExchangeVariable_String ("Comentarios", "Comentarios referentes al informe tipo LLR"),
                };

            nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
        }

        public __CenShpLDComentarios__ ()
        {
            this ("CenShpLDComentarios", false, false);
            // Uses StructureArrangerNudeImpl with ExchangeStructure, not the Impl2 and
            // ExchangeStructure3 pair used by the plants request.
            writeArranger (new isf.servlets.StructureArrangerNudeImpl (this));
        }


                

        public Long getIdLdDetalle () throws isf.servlets.InvalidRequest
        {
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);

        }

        public String getComentarios () throws isf.servlets.InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);

        }

        
    }



}
