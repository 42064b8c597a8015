package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;
import com.cydenex.ocen.util.DateTime;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CenOpePadiEnelDataProductSection {

  public class Derivation {

    /**
     * Set a Hash with the value of productivity for every year
     *
     * Puede ser una medida mensual o una energía acumulada
     * Suma las medidas de cada año, siempre que sean posteriores al año de
     * inicio de productividad
     * Tabla de medida: cenbdm_medicion_*
     */
    public void calculateMeasurementProductivMonthly() throws SQLException {

      int j=0;
      Long fieldDateMeasurement=null;
      Double valueMeasurement=null;
      Double valueMeasurementAux=null;
      HashMap hYearWithValue=null;
      Vector vecData=null;
      List listElements=new ArrayList();

      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      String sdateReport=null;
      String sdateIni=null;
      String sdateFin=null;
      StringBuffer sSelectIn=null;
      boolean booMedicionC=false;

      if (getValueCaracTecAnyoIniElabProductiv()!=null &&
          getCodMeasureProductivMes()!=null){

        //Vemos si existen datos de medidas desde el año en que se inicia la
        //producción hasta el año del informe

        sSelectIn = new StringBuffer("COD_MEDIDA = ");
        sSelectIn.append(getCodMeasureProductivMes().toString());

        //Filtro por el mes del informe
        cCalendar.setTime(getDateReport());
        sdateReport=DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                                                                  getTime()
                .getTime()));
        // The month of the report date is taken from characters 5-7 of the formatted date, so only
        // rows from that calendar month are kept, in every year. For a report in May, each year
        // contributes only its May rows. This assumes DateTimeToString yields the 'yyyy-MM-dd
        // HH24:mi:ss' layout that the string comparisons below also rely on.
        sSelectIn.append(" AND TO_CHAR(FECHA,'MM') = '" + sdateReport.substring(5,7) + "'");

        //Filtro de año
        cCalendar=getValueCaracTecAnyoIniElabProductiv();
        sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" + sdateIni + "'");

        //Hasta el último día del mes anterior al del informe
        cCalendar.setTime(getDateReport());
        cCalendar.add(Calendar.MONTH, -1);
        // The day is set after stepping back one month. This gives the last second of the previous
        // month, for example 2024-05-14 becomes 2024-04-30 23:59:59. Starting from March 31,
        // Calendar first lands on the last day of February, and getActualMaximum then keeps it
        // there.
        cCalendar.set(Calendar.DATE,
                      cCalendar.getActualMaximum(cCalendar.DAY_OF_MONTH));
        cCalendar.set(Calendar.HOUR_OF_DAY, 23);
        cCalendar.set(Calendar.MINUTE, 59);
        cCalendar.set(Calendar.SECOND, 59);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" +
                         sdateFin + "'");

        //Filtro por partición
        sSelectIn.append(" AND COD_PART_MES_AGR >= "+
                         sdateIni.substring(0,4)+
                         sdateIni.substring(5,7)+"00"+
                         " AND COD_PART_MES_AGR <= "+
                         sdateFin.substring(0,4)+
                         sdateFin.substring(5,7)+"99");

        vecData=CenbdmMedicionS.search(getConnection(),sSelectIn.toString(),null);
        // The second table is searched only when the first returns no rows, so the two are never
        // mixed. booMedicionC records which row type the loop must cast to. The first search must
        // return a non-null Vector, because isEmpty is called on it directly.
        if (vecData.isEmpty()){
          vecData=CenbdmMedicionC.search(getConnection(),sSelectIn.toString(),null);
          booMedicionC=true;
        }

        if (vecData!=null && !vecData.isEmpty()){
          for(j=0;j<vecData.size();j++){

            if (booMedicionC){
              cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
              valueMeasurement=new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
            }
            else {
              cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
              valueMeasurement=new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
            }

            //Añadimos el año al HashMap que contiene el valor acumulado
            fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
            // The map is read without a null check, so it must already be set before this method
            // runs. It is changed in place; the set call stores the same reference back.
            hYearWithValue=getHYearWithValueProductivMonthly();
            if (hYearWithValue.containsKey(fieldDateMeasurement)){
              valueMeasurementAux=(Double)hYearWithValue.get(fieldDateMeasurement);
              hYearWithValue.remove(fieldDateMeasurement);
              // Rows of the same year are added together. Two May rows of 100 and 50 in 2022 give
              // 2022 -> 150.
              valueMeasurementAux=new Double(valueMeasurementAux.doubleValue()+valueMeasurement.doubleValue());
              hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
            }
            else {
              hYearWithValue.put(fieldDateMeasurement,valueMeasurement);
            }
            setHYearWithValueProductivMonthly(hYearWithValue);
          }
        }
      }

      //El último mes tal vez haya que obtenerlo de otro campo en la tabla
      //de medidas

      vecData=null;
      // The second search picks its own table again, independent of the first.
      booMedicionC=false;
      if (getCodMeasureProductivTotalEne()!=null){
        //Vemos si existe el campo de que hay que utilizar para obtener el
        //valor acumulado de los meses
        sSelectIn = new StringBuffer("COD_MEDIDA = ");
        sSelectIn.append(getCodMeasureProductivTotalEne().toString());

        //Filtro hasta el día anterior al del informe
        cCalendar.setTime(getDateReport());
        // The range runs from the first day of the month holding the day before the report up to
        // the end of that day. For 2024-05-14 it is 2024-05-01 00:00:00 to 2024-05-13 23:59:59. A
        // report on the 1st covers the whole previous month.
        cCalendar.add(Calendar.DATE, -1);
        cCalendar.set(Calendar.HOUR_OF_DAY, 23);
        cCalendar.set(Calendar.MINUTE, 59);
        cCalendar.set(Calendar.SECOND, 59);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateFin = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') <= '" +
                         sdateFin + "'");

        //Filtro desde el primer día de ese mes
        cCalendar.set(Calendar.DATE, 1);
        cCalendar.set(Calendar.HOUR_OF_DAY, 0);
        cCalendar.set(Calendar.MINUTE, 0);
        cCalendar.set(Calendar.SECOND, 0);
        cCalendar.set(Calendar.MILLISECOND, 0);
        sdateIni = DateTime.DateTimeToString(new java.sql.Date(cCalendar.
                getTime().getTime()));
        sSelectIn.append(" AND TO_CHAR(FECHA,'yyyy-MM-dd HH24:mi:ss') >= '" +
                         sdateIni + "'");

        //Filtro por partición
        sSelectIn.append(" AND COD_PART_MES_AGR >= "+
                         sdateIni.substring(0,4)+
                         sdateIni.substring(5,7)+"00"+
                         " AND COD_PART_MES_AGR <= "+
                         sdateFin.substring(0,4)+
                         sdateFin.substring(5,7)+"99");

        vecData=CenbdmMedicionS.search(getConnection(),sSelectIn.toString(),null);
        if (vecData.isEmpty()){
          vecData=CenbdmMedicionC.search(getConnection(),sSelectIn.toString(),null);
          booMedicionC=true;
        }
      }


      if (vecData!=null && !vecData.isEmpty()){
        //Si existe el campo
        listElements=new ArrayList();
        if (getValueProductivTotalEnergDateReport()==null){
          valueMeasurementAux=null;
        }
        else {
          // When the report-day value exists, it seeds the sum and its day is marked as used. A
          // row for the same day is then not counted twice.
          valueMeasurementAux=getValueProductivTotalEnergDateReport();
          cCalendar.setTime(getDateReport());
          listElements.add(new Long(cCalendar.get(Calendar.DAY_OF_MONTH)));
        }
        for(j=0;j<vecData.size();j++){

          if (booMedicionC){
            cCalendar.setTime(((CenbdmMedicionC)vecData.get(j)).getFecha());
            valueMeasurement=new Double(((CenbdmMedicionC)vecData.get(j)).getValor());
          }
          else {
            cCalendar.setTime(((CenbdmMedicionS)vecData.get(j)).getFecha());
            valueMeasurement=new Double(((CenbdmMedicionS)vecData.get(j)).getValor());
          }

          //Por si se incluye el mismo día del informe en el campo para
          //obtener el valor
          fieldDateMeasurement=new Long(cCalendar.get(Calendar.DAY_OF_MONTH));
          // Only the first row for each day of the month is added. The range lies within one
          // month, so the day of the month identifies the day.
          if (!listElements.contains(fieldDateMeasurement)){
            if (valueMeasurementAux==null){
              valueMeasurementAux=valueMeasurement;
            }
            else {
              valueMeasurementAux=new Double(valueMeasurementAux.doubleValue()+valueMeasurement.doubleValue());
            }
            listElements.add(fieldDateMeasurement);
          }
        }
        if (valueMeasurementAux!=null){
          cCalendar.setTime(getDateReport());
          hYearWithValue=getHYearWithValueProductivMonthly();
          fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
          // The report year's entry is replaced, not added to. The first query ends in the month
          // before the report, so it holds no report-month value for that year.
          if (hYearWithValue.containsKey(fieldDateMeasurement)){
            hYearWithValue.remove(fieldDateMeasurement);
          }
          hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
          setHYearWithValueProductivMonthly(hYearWithValue);
        }
      }
      else if (getValueProductivTotalEnergDateReport()!=null){
        //Si no existe dicho campo, partimos del campo de medida de valor del día del informe
        //El valor será el de energía producida en el día del informe
        cCalendar.setTime(getDateReport());
        valueMeasurementAux=getValueProductivTotalEnergDateReport();
        hYearWithValue=getHYearWithValueProductivMonthly();
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        if (hYearWithValue.containsKey(fieldDateMeasurement)){
          hYearWithValue.remove(fieldDateMeasurement);
        }
        hYearWithValue.put(fieldDateMeasurement,valueMeasurementAux);
        setHYearWithValueProductivMonthly(hYearWithValue);
      }

      //Asignamos el valor correcto que corresponde al año del listado
      if (getHYearWithValueProductivMonthly()!=null&&
          getHYearWithValueProductivMonthly().size()>0){
        cCalendar.setTime(getDateReport());
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        hYearWithValue=getHYearWithValueProductivMonthly();
        // valueProductivMonthly is left unchanged when the map has no entry for the report year.
        if (hYearWithValue.get(fieldDateMeasurement)!=null)
          setValueProductivMonthly((Double)hYearWithValue.get(fieldDateMeasurement));
      }
    }

    /**
     * Average of the yearly values from the production start year up to the year before the
     * report. The report year is summed and then taken back out. Nothing is set when fewer than
     * one full year separates the two.
     */
    public void calculateMeasurementProductivAveMonthly() {

      int n_anyos=0;
      Long fieldDateMeasurement=null;
      Double valueMeasurement=null;
      Object[] cObject=null;
      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      if (getValueCaracTecAnyoIniElabProductiv()!=null &&
          getHYearWithValueProductivMonthly()!=null && getHYearWithValueProductivMonthly().size()>0){
        //Sumamos los valores de todos los años
        cObject=getHYearWithValueProductivMonthly().values().toArray();
        for (int h=0;h<cObject.length;h++){
          if (valueMeasurement==null){
            valueMeasurement= (Double)cObject[h];
          }
          else {
            valueMeasurement=new Double(valueMeasurement.doubleValue()+
                                        ((Double)cObject[h]).doubleValue());
          }
        }

        //Restamos el último año
        cCalendar.setTime(getDateReport());
        fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));
        //Años desde el de inicio de la producción al del informe
        n_anyos=cCalendar.get(Calendar.YEAR)-getValueCaracTecAnyoIniElabProductiv().get(Calendar.YEAR);

        if (valueMeasurement!=null &&
            getHYearWithValueProductivMonthly().get(fieldDateMeasurement)!=null){
          valueMeasurement=new Double(valueMeasurement.doubleValue()-((Double)getHYearWithValueProductivMonthly().get(fieldDateMeasurement)).doubleValue());
        }
        if (valueMeasurement!=null && n_anyos>0){
          setNumYearsProductivAveMonthly(new Integer(n_anyos));
          valueMeasurement=new Double(valueMeasurement.doubleValue()/n_anyos);
          setValueProductivAveMonthly(valueMeasurement);
        }
      }
    }

    /**
     * Nothing is set when getFirstYearExercise is null. In the first year this uses the monthly
     * average, so calculateMeasurementProductivAveMonthly must run first.
     */
    public void calculateMeasurementProductivAveDaily() throws SQLException {

      int n_anyos=0;
      Long fieldDateMeasurement=null;
      Object[] cObject=null;
      Double valueMeasurement=null;
      Calendar cCalendar=null;
      cCalendar=Calendar.getInstance();

      if (getFirstYearExercise()!=null){
        if (getFirstYearExercise().booleanValue()==true){
          if (getValueProductivAveMonthly()!=null){
            cCalendar.setTime(getDateReport());
            // The monthly average is spread over the days of the report month. An average of 310
            // in a 31-day month gives 10; February 2024 divides by 29.
            valueMeasurement=new Double(getValueProductivAveMonthly().doubleValue()/(double)cCalendar.getActualMaximum(cCalendar.DAY_OF_MONTH));
          }
        }
        else {
          //Obtenemos los datos históricos de producción
          obtainMeasurementProducHistDaily();

          if (getValueCaracTecAnyoIniElabProductiv()!=null &&
              getHYearWithValueProducHistDaily()!=null && getHYearWithValueProducHistDaily().size()>0){
            //Vemos cuántos años hay desde el de inicio de la producción al del informe
            cCalendar.setTime(getDateReport());
            n_anyos=cCalendar.get(Calendar.YEAR)-getValueCaracTecAnyoIniElabProductiv().get(Calendar.YEAR);

            // If the report year is not after the start year, no average and no year count are
            // stored.
            if (n_anyos>0){
              //Guardamos el número de años
              setNumYearsProductivAveDaily(new Integer(n_anyos));

              //Restamos el último año
              fieldDateMeasurement=new Long(cCalendar.get(Calendar.YEAR));

              cObject=getHYearWithValueProducHistDaily().values().toArray();
              // Each year's share is divided by the year count before being added. The result
              // equals (sum of all years minus the report year) / n_anyos.
              for (int j=0;j<cObject.length;j++){
                if (valueMeasurement==null){
                  valueMeasurement= new Double(((Double)cObject[j]).doubleValue()/n_anyos);
                }
                else {
                  valueMeasurement=new Double(valueMeasurement.doubleValue()+
                                              (((Double)cObject[j]).doubleValue()/n_anyos));
                }
              }

              if (valueMeasurement!=null &&
                  getHYearWithValueProducHistDaily().get(fieldDateMeasurement)!=null){
                valueMeasurement=new Double(valueMeasurement.doubleValue()-(((Double)getHYearWithValueProducHistDaily().get(fieldDateMeasurement)).doubleValue()/n_anyos));
              }
            }
          }
        }
        if (valueMeasurement!=null)
          setValueProductivAveDaily(valueMeasurement);
      }
    }

    public HashMap getHYearWithValueProductivMonthly() {
      return _hYearWithValueProductivMonthly;
    }

    public void setHYearWithValueProductivMonthly(HashMap hYearWithValueProductivMonthly) {
      _hYearWithValueProductivMonthly = hYearWithValueProductivMonthly;
    }

    public HashMap getHYearWithValueProducHistDaily() {
      return _hYearWithValueProducHistDaily;
    }

    public void setHYearWithValueProducHistDaily(HashMap hYearWithValueProducHistDaily) {
      _hYearWithValueProducHistDaily = hYearWithValueProducHistDaily;
    }

    public HashMap getHYearWithValueProducHistMonthly() {
      return _hYearWithValueProducHistMonthly;
    }

    public void setHYearWithValueProducHistMonthly(HashMap _hYearWithValueProducHistMonthly) {
      this._hYearWithValueProducHistMonthly = _hYearWithValueProducHistMonthly;
    }

    private HashMap _hYearWithValueProductivMonthly = null;
    private HashMap _hYearWithValueProducHistDaily = null;
    private HashMap _hYearWithValueProducHistMonthly = null;

    //Class which saves the values of the measurements and parameters of
    //an invaso

    public class Invaso {

      /**
       * A new object starts with its daily level marked as not yet calculated.
       */
      public Invaso(Long idInvaso) {

        setIdInvaso(idInvaso);
        setCalculatedMeasureCotaMedDia(false);
      }

      private Long getIdInvaso() {
        return _idInvaso;
      }

      private void setIdInvaso(Long idInvaso) {
        this._idInvaso = idInvaso;
      }

      public boolean getCalculatedMeasureCotaMedDia() {
        return _calculatedMeasureCotaMedDia;
      }

      private void setCalculatedMeasureCotaMedDia(boolean _calculatedMeasureCotaMedDia) {
        this._calculatedMeasureCotaMedDia = _calculatedMeasureCotaMedDia;
      }

      private Long getCodMeasureInvaHora24() {
        return _codMeasureInvaHora24;
      }

      private void setCodMeasureInvaHora24(Long _codMeasureInvaHora24) {
        this._codMeasureInvaHora24 = _codMeasureInvaHora24;
      }

      private Double getValueVarInvDateReport() {
        return _valueVarInvDateReport;
      }

      private void setValueVarInvDateReport(Double _valueVarInvDateReport) {
        this._valueVarInvDateReport = _valueVarInvDateReport;
      }

      private Double getValueQuotaAveDateReport() {
        return _valueQuotaAveDateReport;
      }

      private void setValueQuotaAveDateReport(Double _valueQuotaAveDateReport) {
        this._valueQuotaAveDateReport = _valueQuotaAveDateReport;
      }

      private Long getCodMeasureCotaMedHora() {
        return _codMeasureCotaMedHora;
      }

      private void setCodMeasureCotaMedHora(Long _codMeasureCotaMedHora) {
        this._codMeasureCotaMedHora = _codMeasureCotaMedHora;
      }

      public Long getCodMeasureCotaMedDia() {
        return _codMeasureCotaMedDia;
      }

      private void setCodMeasureCotaMedDia(Long codMeasureCotaMedDia) {
        this._codMeasureCotaMedDia = codMeasureCotaMedDia;
      }

      private Long _idInvaso = null;
      private boolean _calculatedMeasureCotaMedDia = false;
      private Long _codMeasureInvaHora24 = null;

      private Long _codMeasureCotaMedHora = null;
      private Long _codMeasureCotaMedDia = null;

      private Double _valueVarInvDateReport = null;
      private Double _valueQuotaAveDateReport = null;
    }

    //Class which saves the values of the measurements and parameters of
    //a group

    public class Group {

      public Group(Long idGroup) {

        setIdGroup(idGroup);
        // The count starts at 1, the same as the field's initial value.
        setNumDerivSupplyGroupForProdTotalGroupsDeriv(1);
      }

      private Long getIdGroup() {
        return _idGroup;
      }

      private void setIdGroup(Long idGroup) {
        this._idGroup = idGroup;
      }

      private Long getIdSecuencialInventarioGroup() {
        return _idSecuencialInventarioGroup;
      }

      private void setIdSecuencialInventarioGroup(Long _idSecuencialInventarioGroup) {
        this._idSecuencialInventarioGroup = _idSecuencialInventarioGroup;
      }

      private int getNumDerivSupplyGroupForProdTotalGroupsDeriv() {
        return _NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV;
      }

      private void setNumDerivSupplyGroupForProdTotalGroupsDeriv(int NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV) {
        this._NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV =
            NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV;
      }

      public Boolean getValueCaracTecFunctionIsIndefinite() {
        return _valueCaracTecFunctionIsIndefinite;
      }

      private void setValueCaracTecFunctionIsIndefinite(Boolean valueCaracTecFunctionIsIndefinite) {
        this._valueCaracTecFunctionIsIndefinite = valueCaracTecFunctionIsIndefinite;
      }

      private Long getCodMeasurePotMedCuartoHora() {
        return _codMeasurePotMedCuartoHora;
      }

      private void setCodMeasurePotMedCuartoHora(Long codMeasurePotMedCuartoHora) {
        this._codMeasurePotMedCuartoHora = codMeasurePotMedCuartoHora;
      }

      private Long getCodMeasureEnergiaCont() {
        return codMeasureEnergiaCont;
      }

      private void setCodMeasureEnergiaCont(Long loCodMeasureEnergiaCont) {
        this.codMeasureEnergiaCont = loCodMeasureEnergiaCont;
      }

      private Long getCodMeasureEnerPomp() {
        return codMeasureEnerPomp;
      }

      private void setCodMeasureEnerPomp(Long loCodMeasureEnerPomp) {
        this.codMeasureEnerPomp = loCodMeasureEnerPomp;
      }

      private Double getValueProducGroupDateReport() {
        return _valueProducGroupDateReport;
      }

      private void setValueProducGroupDateReport(Double _valueProducGroupDateReport) {
        this._valueProducGroupDateReport = _valueProducGroupDateReport;
      }

      private Double getValueConsumptionGroupDateReport() {
        return _valueConsumptionGroupDateReport;
      }

      private void setValueConsumptionGroupDateReport(Double _valueConsumptionGroupDateReport) {
        this._valueConsumptionGroupDateReport = _valueConsumptionGroupDateReport;
      }

      private Long _idGroup = null;
      private Long _idSecuencialInventarioGroup = null;
      private int _NUM_DERIV_SUPPLY_GROUP_FOR_PROD_TOTAL_GROUPS_DERIV = 1;
      private Boolean _valueCaracTecFunctionIsIndefinite = null;
      private Long _codMeasurePotMedCuartoHora = null;
      private Long codMeasureEnergiaCont = null;
      private Long codMeasureEnerPomp = null;

      private Double _valueProducGroupDateReport = null;
      private Double _valueConsumptionGroupDateReport = null;
    }

  }
}
