/*
 * Holds chart records for five series (feed gas, plan gas, rundown, available and plan A), kept
 * separately for energy, mass and volume. getPositionMeasure turns a key into a position 0 to 14,
 * getTipogas reduces it to a series number 0 to 4, and addMeasureData picks the magnitude store
 * from the position range and appends the record to that series' list. Records are read back by
 * list index through extractData, with getElementsDataForMagnitud giving how many each list holds.
 */
package com.cydenex.ocen.operacion.segas.persistence;


public class CenOpeLiGaCurvCargData {

    /**
     * Series constants 0 to 4 follow the order of keys inside each run of five positions, which
     * getTipogas reproduces.
     */
    public static final int _AVAILABLE = 3;
    public static final int _ENERGY = 0;
    public static final int _FEED_GAS = 0;
    public static final int _LNG_PLAN_A = 4;
    public static final int _MASS = 1;
    public static final int _PLAN_GAS = 1;
    /**
     * Range limits for addMeasureData: positions 0 to 4 go to energy, 5 to 9 to mass, and 10 and
     * above to volume.
     */
    public static final int _POS_MASS = 5;
    public static final int _POS_VOLUMEN = 10;
    public static final int _RUNDOWN = 2;
    public static final int _VOLUMEN = 2;
    private _MagnitudeData _energyData = new _MagnitudeData();
    private int _iNumMagnituds;
    private _MagnitudeData _massData = new _MagnitudeData();
    private _MagnitudeData _volumenData = new _MagnitudeData();
    private java.util.Hashtable htPositions;

    /**
     * Per-magnitude store with one growing list per series; unlike the consumption store there are
     * no fixed slots, and the position plays no part in placing a record.
     */
    public static class _MagnitudeData {

        private int _iNumElements;
        private java.util.ArrayList arAvailable;
        private java.util.ArrayList arFeedGas = new java.util.ArrayList();
        private java.util.ArrayList arLngPlan;
        private java.util.ArrayList arPlanGas = new java.util.ArrayList();
        private java.util.ArrayList arRundown = new java.util.ArrayList();

        public _MagnitudeData () {

            arAvailable = new java.util.ArrayList();

            arLngPlan = new java.util.ArrayList();

            // Five series per store; getElementsGralMagnitud reports this count.
            _iNumElements = 5;
        }

        /**
         * Returns the record at the given list index for the series; an index at or past the list
         * size raises IndexOutOfBoundsException, and an unknown series type returns null.
         */
        public com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg extractData (int iTipoGas, int iIndice) {

            com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg result = null;

            switch (iTipoGas) {
                case CenOpeLiGaCurvCargData._FEED_GAS :
                    result = (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arFeedGas.get(iIndice);
                    break;
                case CenOpeLiGaCurvCargData._PLAN_GAS :
                    result = (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arPlanGas.get(iIndice);
                    break;
                case CenOpeLiGaCurvCargData._RUNDOWN :
                    result = (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arRundown.get(iIndice);
                    break;
                case CenOpeLiGaCurvCargData._AVAILABLE :
                    result = (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arAvailable.get(iIndice);
                    break;
                case CenOpeLiGaCurvCargData._LNG_PLAN_A :
                    result = (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg) arLngPlan.get(iIndice);
                    break;
            }
            return result;
        }

        public int getNumElements () {
            return _iNumElements;
        }


        /**
         * Returns the current length of the series list, or 0 for an unknown series type, so
         * callers can bound their index before calling extractData.
         */
        public int getNumElementsData (int iTipoGas) {
            int result = 0;

            switch (iTipoGas) {
                case CenOpeLiGaCurvCargData._FEED_GAS :
                    result = arFeedGas.size();
                    break;
                case CenOpeLiGaCurvCargData._PLAN_GAS :
                    result = arPlanGas.size();
                    break;
                case CenOpeLiGaCurvCargData._RUNDOWN :
                    result = arRundown.size();
                    break;
                case CenOpeLiGaCurvCargData._AVAILABLE :
                    result = arAvailable.size();
                    break;
                case CenOpeLiGaCurvCargData._LNG_PLAN_A :
                    result = arLngPlan.size();
                    break;
            }
            return result;
        }


        /**
         * Appends to the end of the series list, so repeated calls build it in call order; an
         * unknown series type drops the record without error.
         */
        public void setElementData (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg element, int iTipoGas) {
            switch (iTipoGas) {
                case CenOpeLiGaCurvCargData._FEED_GAS :
                    arFeedGas.add(element);
                    break;
                case CenOpeLiGaCurvCargData._PLAN_GAS :
                    arPlanGas.add(element);
                    break;
                case CenOpeLiGaCurvCargData._RUNDOWN :
                    arRundown.add(element);
                    break;
                case CenOpeLiGaCurvCargData._AVAILABLE :
                    arAvailable.add(element);
                    break;
                case CenOpeLiGaCurvCargData._LNG_PLAN_A :
                    arLngPlan.add(element);
                    break;
            }
        }
    }

    /**
     * Keys come in three runs of five, with suffix E, M and V, each run listing the series in
     * constant order, so a key's position is its run number times five plus its series number.
     */
    public CenOpeLiGaCurvCargData () {
        _iNumMagnituds = 3;
        htPositions = new java.util.Hashtable();
        htPositions.put("FEED_GAS_E", new Integer(0));
        htPositions.put("PLAN_GAS_E", new Integer(1));
        htPositions.put("LNG_RUNDOWN_E", new Integer(2));
        htPositions.put("LNG_AVAILABLE_E", new Integer(3));
        htPositions.put("LNG_PLAN_A_E", new Integer(4));
        htPositions.put("FEED_GAS_M", new Integer(5));
        htPositions.put("PLAN_GAS_M", new Integer(6));
        htPositions.put("LNG_RUNDOWN_M", new Integer(7));
        htPositions.put("LNG_AVAILABLE_M", new Integer(8));
        htPositions.put("LNG_PLAN_A_M", new Integer(9));
        htPositions.put("FEED_GAS_V", new Integer(10));
        htPositions.put("PLAN_GAS_V", new Integer(11));
        htPositions.put("LNG_RUNDOWN_V", new Integer(12));
        htPositions.put("LNG_AVAILABLE_V", new Integer(13));
        htPositions.put("LNG_PLAN_A_V", new Integer(14));
    }


    /**
     * Only the position's range matters here; within a store the record goes to the end of its
     * series list. Example: position 12 (LNG_RUNDOWN_V) is 10 or more, so it is appended to the
     * rundown list of the volume store.
     */
    public void addMeasureData (com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg item, int iIndice, int iTipoGas) {
        if (iIndice < _POS_MASS)
            _energyData.setElementData(item, iTipoGas);
        else if (iIndice < _POS_VOLUMEN)
            _massData.setElementData(item, iTipoGas);
        else
            _volumenData.setElementData(item, iTipoGas);
    }

    /**
     * The third argument is a list index within the series, not a 0 to 14 position; a magnitude
     * other than 0, 1 or 2 returns null.
     */
    public com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg extractData (int iTipoMagnitud, int iTipoGas, int iTipoCalculo) {
        com.cydenex.ocen.operacion.segas.servlets.ICenOpeLiGaCurvCargResult.ListaDatos.GraphList.GraphReg result = null;

        if (iTipoMagnitud == CenOpeLiGaCurvCargData._ENERGY)
            result = _energyData.extractData(iTipoGas, iTipoCalculo);
        else if (iTipoMagnitud == CenOpeLiGaCurvCargData._MASS)
            result = _massData.extractData(iTipoGas, iTipoCalculo);
        else if (iTipoMagnitud == CenOpeLiGaCurvCargData._VOLUMEN) result = _volumenData.extractData(iTipoGas, iTipoCalculo);
        return result;
    }

    /**
     * Returns 0 for a magnitude other than energy, mass or volume.
     */
    public int getElementsDataForMagnitud (int iIndExtractedMagnitud, int iTipoGas) {

        int result = 0;
        if (iIndExtractedMagnitud == CenOpeLiGaCurvCargData._ENERGY)
            result = _energyData.getNumElementsData(iTipoGas);
        else if (iIndExtractedMagnitud == CenOpeLiGaCurvCargData._MASS)
            result = _massData.getNumElementsData(iTipoGas);
        else if (iIndExtractedMagnitud == CenOpeLiGaCurvCargData._VOLUMEN) return _volumenData.getNumElementsData(iTipoGas);

        return result;
    }

    public int getElementsGralMagnitud () {
        return _energyData.getNumElements();
    }


    public int getNumMagnituds () {
        return _iNumMagnituds;
    }

    /**
     * Returns -1 for a key not in the table.
     */
    public int getPositionMeasure (String clave) {
        int result = -1;
        Integer item = (Integer) htPositions.get(clave);
        if (item != null)
            result = item.intValue();
        return result;
    }

    /**
     * Maps positions 0 to 14 to series 0 to 4, the same as position modulo five; for example 12
     * gives 2 (rundown), and any position outside 0 to 14, including the -1 of an unknown key,
     * gives -1.
     */
    public int getTipogas (int iPosicion) {

        int result = -1;

        switch (iPosicion) {
            case 0 :
            case 5 :
            case 10 :
                result = 0;
                break;
            case 1 :
            case 6 :
            case 11 :
                result = 1;
                break;
            case 2 :
            case 7 :
            case 12 :
                result = 2;
                break;
            case 3 :
            case 8 :
            case 13 :
                result = 3;
                break;
            case 4 :
            case 9 :
            case 14 :
                result = 4;
                break;
        }
        return result;
    }
}
