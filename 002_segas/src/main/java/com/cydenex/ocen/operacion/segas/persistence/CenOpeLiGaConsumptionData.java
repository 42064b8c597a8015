/*
 * Holds consumption measurements for six gas types, kept in an energy group and a mass group, and
 * maps text keys to the flat positions 0 to 59 that address them. A caller turns a key into a
 * position with getPositionMeasure, derives the gas type with getTipogas, and passes both to
 * addMeasureData, which sends positions below 30 to the energy store and the rest to the mass
 * store. Each store folds the position into one of five slots per gas, so a value is read back
 * through extractData using the same magnitude, gas type and position numbering.
 */
package com.cydenex.ocen.operacion.segas.persistence;


public class CenOpeLiGaConsumptionData {

    /**
     * Gas type constants 0 to 5 follow the order of the gases inside each run of six positions,
     * which both getTipogas and the slot arithmetic rely on.
     */
    public static final int _ACID_GAS = 0;
    public static final int _BOILOFF = 2;
    public static final int _CONDENSATE = 5;
    /**
     * Magnitude selectors for extractData, getMagnitud and getElementsDataForMagnitud; only 0 and
     * 1 reach a store, so any other value, such as _VOLUMEN, gives null or 0.
     */
    public static final int _ENERGY = 0;
    public static final int _ETHANE = 4;
    public static final int _FUEL_GAS = 1;
    public static final int _MASS = 1;
    public static final int _POS_DAY = 0;
    /**
     * First mass position: addMeasureData routes positions 0 to 29 to the energy store and 30 and
     * above to the mass store.
     */
    public static final int _POS_MASS = 30;
    public static final int _POS_MONTH = 1;
    public static final int _POS_YEAR = 2;
    public static final int _PROPANE = 3;
    public static final int _VOLUMEN = 2;
    /**
     * Both stores are created with the object and filled in place; no member of this class
     * replaces them.
     */
    private _MagnitudeData _energyData = new _MagnitudeData();
    /**
     * Set to 2 in the constructor, matching the energy and mass stores, and reported by
     * getNumMagnituds.
     */
    private int _iNumMagnituds;
    private _MagnitudeData _massData = new _MagnitudeData();
    /**
     * Key-to-position table filled once by the constructor and only read afterwards.
     */
    private java.util.Hashtable htPositions;

    /**
     * Per-magnitude store with six fixed arrays, one per gas type, each holding five slots; it
     * also keeps the magnitude code of the first element that carries one.
     */
    public static class _MagnitudeData {

        private int _iNumElements;
        private CenOpeLiGaMeasureData[] arAcidGas;
        private CenOpeLiGaMeasureData[] arBoilOff;
        private CenOpeLiGaMeasureData[] arCondensate;
        private CenOpeLiGaMeasureData[] arEthane;
        private CenOpeLiGaMeasureData[] arFuelGas;
        private CenOpeLiGaMeasureData[] arPropane;
        /**
         * Stays -1 until setElementData sees an element with a non-null magnitude code, so an
         * empty store reports -1.
         */
        private long lCodMagnitud = -1;

        public _MagnitudeData () {

            arAcidGas = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arAcidGas[i] = null;

            arFuelGas = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arFuelGas[i] = null;

            arBoilOff = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arBoilOff[i] = null;

            arPropane = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arPropane[i] = null;

            arEthane = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arEthane[i] = null;

            arCondensate = new CenOpeLiGaMeasureData[5];
            for (int i = 0; i < 5; i++)
                arCondensate[i] = null;

            // Six is the number of gas arrays; times the five slots each, it gives the 30
            // positions per magnitude that extractData and setElementData subtract from mass
            // positions.
            _iNumElements = 6;
        }


        /**
         * Returns the measure stored for a gas type at a position, or null when that slot was
         * never filled or the gas type is not 0 to 5; a position that still folds to 30 or more
         * raises ArrayIndexOutOfBoundsException.
         */
        public CenOpeLiGaMeasureData extractData (int iTipoGas, int iIndice) {

            CenOpeLiGaMeasureData result = null;
            int indice2;

            // Mass positions 30 to 59 are folded back to 0 to 29 so both stores share one slot
            // layout; for example 45 becomes 15.
            if (iIndice >= _iNumElements * 5)
                iIndice -= _iNumElements * 5;

            // positions interleave the six gas types, so each gas keeps one slot per group of six
            switch (iTipoGas) {
                case CenOpeLiGaConsumptionData._ACID_GAS :
                    indice2 = iIndice / 6;
                    result = arAcidGas[indice2];
                    break;
                case CenOpeLiGaConsumptionData._FUEL_GAS :
                    indice2 = (iIndice - 1) / 6;
                    result = arFuelGas[indice2];
                    break;
                case CenOpeLiGaConsumptionData._BOILOFF :
                    indice2 = (iIndice - 2) / 6;
                    result = arBoilOff[indice2];
                    break;
                case CenOpeLiGaConsumptionData._PROPANE :
                    // Example: position 15 (PROPANE_L_E_M) gives (15 - 3) / 6 = 2, the third
                    // propane slot; position 45 folds to 15 and lands in the same slot of the mass
                    // store.
                    indice2 = (iIndice - 3) / 6;
                    result = arPropane[indice2];
                    break;
                case CenOpeLiGaConsumptionData._ETHANE :
                    indice2 = (iIndice - 4) / 6;
                    result = arEthane[indice2];
                    break;
                case CenOpeLiGaConsumptionData._CONDENSATE :
                    indice2 = (iIndice - 5) / 6;
                    result = arCondensate[indice2];
                    break;
            }
            return result;
        }


        public long getCodMagnitud () {
            return lCodMagnitud;
        }


        public int getNumElements () {
            return _iNumElements;
        }


        /**
         * Every gas array has a fixed length of five, so the answer does not depend on the gas
         * type.
         */
        public int getNumElementsData (int iTipoGas) {
            return 5;
        }


        /**
         * Stores the element in the slot found the same way as in extractData, overwriting any
         * earlier element there. The element must not be null, since its magnitude code is read
         * before the slot is chosen.
         */
        public void setElementData (CenOpeLiGaMeasureData element, int iIndice, int iTipoGas) {

            int indice2;

            // Only the first non-null code is kept; later elements with a different code do not
            // change it.
            if (lCodMagnitud < 0 && element.getCodMagnitud() != null)
                lCodMagnitud = element.getCodMagnitud().longValue();

            if (iIndice >= _iNumElements * 5)
                iIndice -= _iNumElements * 5;
            switch (iTipoGas) {
                case CenOpeLiGaConsumptionData._ACID_GAS :
                    indice2 = iIndice / 6;
                    arAcidGas[indice2] = element;
                    break;
                case CenOpeLiGaConsumptionData._FUEL_GAS :
                    indice2 = (iIndice - 1) / 6;
                    arFuelGas[indice2] = element;
                    break;
                case CenOpeLiGaConsumptionData._BOILOFF :
                    indice2 = (iIndice - 2) / 6;
                    arBoilOff[indice2] = element;
                    break;
                case CenOpeLiGaConsumptionData._PROPANE :
                    indice2 = (iIndice - 3) / 6;
                    arPropane[indice2] = element;
                    break;
                case CenOpeLiGaConsumptionData._ETHANE :
                    indice2 = (iIndice - 4) / 6;
                    arEthane[indice2] = element;
                    break;
                case CenOpeLiGaConsumptionData._CONDENSATE :
                    indice2 = (iIndice - 5) / 6;
                    arCondensate[indice2] = element;
                    break;
            }
        }
    }

    /**
     * Each run of six keys lists the gases in constant order; keys whose third segment is E take
     * positions 0 to 29 and those with M take 30 to 59, matching the energy and mass split in
     * addMeasureData.
     */
    public CenOpeLiGaConsumptionData () {
        _iNumMagnituds = 2;
        htPositions = new java.util.Hashtable();
        htPositions.put("ACIDGAS_X_E_D", new Integer(0));
        htPositions.put("FUELGAS_X_E_D", new Integer(1));
        htPositions.put("BOILOFF_X_E_D", new Integer(2));
        htPositions.put("PROPANE_X_E_D", new Integer(3));
        htPositions.put("ETHANE_X_E_D", new Integer(4));
        htPositions.put("CONDENSATE_X_E_D", new Integer(5));
        htPositions.put("ACIDGAS_C_E_M", new Integer(6));
        htPositions.put("FUELGAS_C_E_M", new Integer(7));
        htPositions.put("BOILOFF_C_E_M", new Integer(8));
        htPositions.put("PROPANE_C_E_M", new Integer(9));
        htPositions.put("ETHANE_C_E_M", new Integer(10));
        htPositions.put("CONDENSATE_C_E_M", new Integer(11));
        htPositions.put("ACIDGAS_L_E_M", new Integer(12));
        htPositions.put("FUELGAS_L_E_M", new Integer(13));
        htPositions.put("BOILOFF_L_E_M", new Integer(14));
        htPositions.put("PROPANE_L_E_M", new Integer(15));
        htPositions.put("ETHANE_L_E_M", new Integer(16));
        htPositions.put("CONDENSATE_L_E_M", new Integer(17));
        htPositions.put("ACIDGAS_C_E_Y", new Integer(18));
        htPositions.put("FUELGAS_C_E_Y", new Integer(19));
        htPositions.put("BOILOFF_C_E_Y", new Integer(20));
        htPositions.put("PROPANE_C_E_Y", new Integer(21));
        htPositions.put("ETHANE_C_E_Y", new Integer(22));
        htPositions.put("CONDENSATE_C_E_Y", new Integer(23));
        htPositions.put("ACIDGAS_L_E_Y", new Integer(24));
        htPositions.put("FUELGAS_L_E_Y", new Integer(25));
        htPositions.put("BOILOFF_L_E_Y", new Integer(26));
        htPositions.put("PROPANE_L_E_Y", new Integer(27));
        htPositions.put("ETHANE_L_E_Y", new Integer(28));
        htPositions.put("CONDENSATE_L_E_Y", new Integer(29));
        // Mass keys repeat the energy layout shifted by 30, so after the fold in setElementData
        // each one shares its slot number with the matching energy key.
        htPositions.put("ACIDGAS_X_M_D", new Integer(30));
        htPositions.put("FUELGAS_X_M_D", new Integer(31));
        htPositions.put("BOILOFF_X_M_D", new Integer(32));
        htPositions.put("PROPANE_X_M_D", new Integer(33));
        htPositions.put("ETHANE_X_M_D", new Integer(34));
        htPositions.put("CONDENSATE_X_M_D", new Integer(35));
        htPositions.put("ACIDGAS_C_M_M", new Integer(36));
        htPositions.put("FUELGAS_C_M_M", new Integer(37));
        htPositions.put("BOILOFF_C_M_M", new Integer(38));
        htPositions.put("PROPANE_C_M_M", new Integer(39));
        htPositions.put("ETHANE_C_M_M", new Integer(40));
        htPositions.put("CONDENSATE_C_M_M", new Integer(41));
        htPositions.put("ACIDGAS_L_M_M", new Integer(42));
        htPositions.put("FUELGAS_L_M_M", new Integer(43));
        htPositions.put("BOILOFF_L_M_M", new Integer(44));
        htPositions.put("PROPANE_L_M_M", new Integer(45));
        htPositions.put("ETHANE_L_M_M", new Integer(46));
        htPositions.put("CONDENSATE_L_M_M", new Integer(47));
        htPositions.put("ACIDGAS_C_M_Y", new Integer(48));
        htPositions.put("FUELGAS_C_M_Y", new Integer(49));
        htPositions.put("BOILOFF_C_M_Y", new Integer(50));
        htPositions.put("PROPANE_C_M_Y", new Integer(51));
        htPositions.put("ETHANE_C_M_Y", new Integer(52));
        htPositions.put("CONDENSATE_C_M_Y", new Integer(53));
        htPositions.put("ACIDGAS_L_M_Y", new Integer(54));
        htPositions.put("FUELGAS_L_M_Y", new Integer(55));
        htPositions.put("BOILOFF_L_M_Y", new Integer(56));
        htPositions.put("PROPANE_L_M_Y", new Integer(57));
        htPositions.put("ETHANE_L_M_Y", new Integer(58));
        htPositions.put("CONDENSATE_L_M_Y", new Integer(59));
    }

    /**
     * Only the lower bound of the mass range is checked here; any position of 30 or more goes to
     * the mass store.
     */
    public void addMeasureData (CenOpeLiGaMeasureData item, int iIndice, int iTipoGas) {
        if (iIndice < _POS_MASS)
            _energyData.setElementData(item, iIndice, iTipoGas);
        else
            _massData.setElementData(item, iIndice, iTipoGas);
    }

    /**
     * The third argument is passed on as the position, so it uses the same 0 to 59 numbering as
     * addMeasureData; a magnitude other than energy or mass returns null.
     */
    public CenOpeLiGaMeasureData extractData (int iTipoMagnitud, int iTipoGas, int iTipoCalculo) {
        CenOpeLiGaMeasureData result = null;

        if (iTipoMagnitud == CenOpeLiGaConsumptionData._ENERGY)
            result = _energyData.extractData(iTipoGas, iTipoCalculo);
        else if (iTipoMagnitud == CenOpeLiGaConsumptionData._MASS)
            result = _massData.extractData(iTipoGas, iTipoCalculo);
        return result;
    }

    /**
     * Returns 5 for energy or mass whatever the gas type, and 0 for any other magnitude.
     */
    public int getElementsDataForMagnitud (int iIndExtractedMagnitud, int iTipoGas) {

        int result = 0;
        if (iIndExtractedMagnitud == CenOpeLiGaConsumptionData._ENERGY)
            result = _energyData.getNumElementsData(iTipoGas);
        else if (iIndExtractedMagnitud == CenOpeLiGaConsumptionData._MASS)
            result = _massData.getNumElementsData(iTipoGas);

        return result;
    }

    /**
     * Read from the energy store only; both stores hold the same six gas types, and getTipogas
     * uses this count as its divisor.
     */
    public int getElementsGralMagnitud () {
        return _energyData.getNumElements();
    }

    /**
     * Returns the magnitude code recorded by the chosen store, -1 if that store never received a
     * coded element, and 0 for a selector other than energy or mass.
     */
    public long getMagnitud (int iIndice) {
        long result = 0;
        if (iIndice == CenOpeLiGaConsumptionData._ENERGY)
            result = _energyData.getCodMagnitud();
        else if (iIndice == CenOpeLiGaConsumptionData._MASS)
            result = _massData.getCodMagnitud();
        return result;
    }

    public int getNumMagnituds () {
        return _iNumMagnituds;
    }

    /**
     * Returns -1 for a key not in the table; a null key makes Hashtable throw
     * NullPointerException.
     */
    public int getPositionMeasure (String clave) {
        int result = -1;
        Integer item = (Integer) htPositions.get(clave);
        if (item != null)
            result = item.intValue();
        return result;
    }

    /**
     * Positions run in groups of six in gas constant order, so the gas type is the remainder by
     * the number of gas types. Example: 9 gives 3 (PROPANE), 32 gives 2 (BOILOFF), 12 gives 0.
     */
    public int getTipogas (int iPosicion) {

        int result = -1;
        int iEntero = 0;

        int resto = CenOpeLiGaConsumptionData._ENERGY;

        int divisor = getElementsGralMagnitud();

        // Java's remainder keeps the sign of the dividend, so the -1 that getPositionMeasure
        // returns for an unknown key comes back here as -1.
        if (divisor > 0)
            result = iPosicion % divisor;
        return result;
    }
}
