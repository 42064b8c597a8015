package com.cydenex.ocen.operacion.persistence;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders readings by the position of their node's group in CenOpePadiEnelNodeStruct, then by
 * measure date, then by measure description.
 */
public class CenOpePadiEnelValuesDataComparator implements Comparator {

    //---------------------------------
    // Attributes
    //---------------------------------
    /** HashMap con el grupo y el valor del puesto en el ordenamiento. */
    private HashMap stNodesHashMap = null;
    
    //---------------------------------
    // Constructor
    //---------------------------------
    
    /**
     * Constructor.
     * 
     * @param   stNodeStruct    CenOpePadiEnelNodeStruct desde donde se recupera el valor del orden del nodo en funci√≥n
     * de su grupo.
     */
    public CenOpePadiEnelValuesDataComparator(final CenOpePadiEnelNodeStruct stNodeStruct) {
        // Creo el hashtable con el tama√±o correspondiente
        final int iNumNodes = stNodeStruct.getNodesNumber();
        stNodesHashMap = new HashMap(iNumNodes);
        
        // Lo rellen√≠o con los datos de la jerarqu√≠a
        for (int iIndex = 0; iIndex < iNumNodes; iIndex++) { 
            // Maps each group id to its position. A repeated group id keeps its last position.
            stNodesHashMap.put(new Long(stNodeStruct.getGroupId(iIndex)), new Integer(iIndex));
        }
    }
    
    
    //--------------------
    // Methods
    //--------------------
    
    /**
     * Validate that the objects passed are of the expected type, and compare their attributes
     * 
     * @param   stFirstArgument The first object to be compared. Argument must be a com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData
     * @param   stSecondArgument The second object to be compared. Argument must be a com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData
     * @return An negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
     * @exception   ClassCastException if the arguments' types prevent them from being compared by this Comparator.
     */
    public int compare(final Object stFirstArgument, final Object stSecondArgument) throws java.lang.ClassCastException {
        // Declaro xa salida
        int iComparison = 0;
        int iFirstVal = 0;
        int iSecondVal = 0;
        
        // Compruebo el tipo de los argumentos
        if (stFirstArgument instanceof CenOpePadiEnelReadingsValuesData && stSecondArgument instanceof CenOpePadiEnelReadingsValuesData) {
            // Obtengo el valor del grupo de ambos argumentos
            iFirstVal = ((Integer) stNodesHashMap.get(new Long(((CenOpePadiEnelReadingsValuesData) stFirstArgument).getElmntNodeId()))).intValue();
            iSecondVal = ((Integer) stNodesHashMap.get(new Long(((CenOpePadiEnelReadingsValuesData) stSecondArgument).getElmntNodeId()))).intValue();
            
            // Comparo los primeros elementos de la jerarqu√≠a
            iComparison = iFirstVal - iSecondVal;
            if (iComparison == 0) {
                // En el caso de que sean iguales, compruebo las fechas
                if (((CenOpePadiEnelReadingsValuesData) stFirstArgument).getMeasureDateIsNull() || ((CenOpePadiEnelReadingsValuesData) stSecondArgument).getMeasureDateIsNull()) {
                    // Lanzo una excepcion si alguno es nulo
                    throw new ClassCastException("Arguments are not valid com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData objects");
                }
                // Long.compare avoids subtracting millisecond values, whose difference could
                // overflow an int.
                iComparison = Long.compare(((CenOpePadiEnelReadingsValuesData) stFirstArgument).getMeasureDate().getTime(), ((CenOpePadiEnelReadingsValuesData) stSecondArgument).getMeasureDate().getTime());
                if (iComparison == 0) {
                    // En el caso de que sean iguales, compruebo las descripciones de la medida
                    if (((CenOpePadiEnelReadingsValuesData) stFirstArgument).getOpeMeasureDescIsNull() || ((CenOpePadiEnelReadingsValuesData) stSecondArgument).getOpeMeasureDescIsNull()) {
                        // Lanzo una excepcion si alguno es nulo
                        throw new ClassCastException("Arguments are not valid com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData objects");
                    }
                    iComparison = ((CenOpePadiEnelReadingsValuesData) stFirstArgument).getOpeMeasureDesc()
                                       .compareTo(((CenOpePadiEnelReadingsValuesData) stSecondArgument).getOpeMeasureDesc());
                }
            }
        } else {
            // Lanzo una excepción
            throw new ClassCastException("Arguments are not valid com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData objects");
        }
        
        // Devuelvo el valor de la comparación
        return iComparison;
    }
}
