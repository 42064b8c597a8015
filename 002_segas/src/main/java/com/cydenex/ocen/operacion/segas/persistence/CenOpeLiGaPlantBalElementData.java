/*
 * Collects plant balance figures for one period, written one value at a time through setData by
 * text key and read back through the public getters. Figures never set stay 0.0 and the period
 * label stays null.
 */
package com.cydenex.ocen.operacion.segas.persistence;

public class CenOpeLiGaPlantBalElementData {

    public CenOpeLiGaPlantBalElementData () {
    }


    public double getFeedGas () {
        return _feedGas;
    }

    public double getLngAvailable () {
        return _lngAvailable;
    }


    public double getLngRundown () {
        return _lngRundown;
    }

    public String getPeriod () {
        return _period;
    }


    public double getPlannedFeedGas () {
        return _plannedFeedGas;
    }

    public double getPlannedLngAvailable () {
        return _plannedLngAvailable;
    }

    public double getUnavalCapacity () {
        return _unavalCapacity;
    }
    
    /**
     * Sets the period label from D, M or Y, leaving it unchanged for any other code, then stores
     * the value in the field named by the key; an unknown key stores nothing. Both arguments must
     * be non-null, since equals is called on them. Example: setData("LNGRUNDOWN", "M", 3.5) gives
     * getPeriod "Monthly" and getLngRundown 3.5.
     */
    public void setData(String key, String period, double value) {

        if (period.equals("D"))
            setPeriod("Diary");
        else if (period.equals("M"))
            setPeriod("Monthly");
        else if (period.equals("Y"))
            setPeriod("Annualy");
        
        if (key.equals("FEEDGAS"))
            setFeedGas(value);
        else if (key.equals("PLANNEDFEEDGAS"))
            setPlannedFeedGas(value);
        else if (key.equals("LNGRUNDOWN"))
            setLngRundown(value);
        else if (key.equals("LNGPLANNEDAVAILABLE"))
            setLngPlannedAvailable(value);
        else if (key.equals("LNGAVAILABLE"))
            setLngAvailable(value);
        else if (key.equals("UNAVALCAP"))
            setUnavalCapacity(value);
    }


    /**
     * Private setters leave setData as the only way to write the figures.
     */
    private void setFeedGas (double d) {
        _feedGas = d;
    }

    private void setLngAvailable (double d) {
        _lngAvailable = d;
    }

    private void setLngPlannedAvailable (double d) {
        _plannedLngAvailable = d;
    }

    private void setLngRundown (double d) {
        _lngRundown = d;
    }

    private void setPeriod (String period) {
        _period = period;
    }

    private void setPlannedFeedGas (double d) {
        _plannedFeedGas = d;
    }

    private void setUnavalCapacity (double d) {
        _unavalCapacity = d;
    }



    private double _feedGas;
    private double _lngAvailable;
    private double _lngRundown;
    private String _period;
    private double _plannedFeedGas;
    private double _plannedLngAvailable;
    private double _unavalCapacity;
}
