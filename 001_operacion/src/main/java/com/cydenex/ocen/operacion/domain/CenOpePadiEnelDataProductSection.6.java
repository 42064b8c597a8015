package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.persistence.CenbdtCorrelacion;
import com.cydenex.ocen.util.DateTime;
import isf.util.log.Log;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class CenOpePadiEnelDataProductSection {

    /**
     * Inner (non-static) class: every instance is bound to an enclosing section and reads the
     * report date, database connection, locale codes and correlation table ids from it.
     */
    public class Derivation{
	private Long _idInvasoPrinc = null;
        private List _resultMeasuresInvasos = null;
        private List _resultMeasuresGroups = null;
        private Double _valueProductivTotalEnergDateReport= null;
        private Double _valueProductivMonthly = null;
        private Integer _numYearsProductivAveDaily;
        private Double _valueProductivAveDaily = null;
        private Integer _numYearsProductivAveMonthly;
        private Double _valueProductivAveMonthly = null;
        private Integer _numYearsProducHistMonthly;
        private Double _valueProducHistMonthly = null;
        private Double _valueProducTotalGroupsDateReport = null;
        private Boolean _valueProducTotalGroupsDateReportIsIndefinite = null;
        private Boolean valueMonthlyProducTotalGroupsIsIndefinite = null;
        private Double _valueConsumptionTotalGroupsDateReport = null;
        private Boolean _valueConsumptionTotalGroupsDateReportIsIndefinite = null;

        private void setValueProductivTotalEnergDateReport(Double valueProductivTotalEnergDateReport) {
            _valueProductivTotalEnergDateReport = valueProductivTotalEnergDateReport;
        }

        public Double getValueProductivMonthly() {
            return _valueProductivMonthly;
        }

        public void setValueProductivMonthly(Double valueProductivMonthly) {
            _valueProductivMonthly = valueProductivMonthly;
        }

        public Integer getNumYearsProductivAveDaily() {
            return _numYearsProductivAveDaily;
        }

        private void setNumYearsProductivAveDaily(Integer numYearsProductivAveDaily) {
            _numYearsProductivAveDaily = numYearsProductivAveDaily;
        }

        public Double getValueProductivAveDaily() {
            return _valueProductivAveDaily;
        }

        public void setValueProductivAveDaily(Double valueProductivAveDaily) {
            _valueProductivAveDaily = valueProductivAveDaily;
        }

        public Integer getNumYearsProductivAveMonthly() {
            return _numYearsProductivAveMonthly;
        }

        private void setNumYearsProductivAveMonthly(Integer numYearsProductivAveMonthly) {
            _numYearsProductivAveMonthly = numYearsProductivAveMonthly;
        }

        public Double getValueProductivAveMonthly() {
            return _valueProductivAveMonthly;
        }

        public void setValueProductivAveMonthly(Double valueProductivAveMonthly) {
            _valueProductivAveMonthly = valueProductivAveMonthly;
        }

        public Integer getNumYearsProducHistMonthly() {
            return _numYearsProducHistMonthly;
        }

        private void setNumYearsProducHistMonthly(Integer numYearsProducHistMonthly) {
            _numYearsProducHistMonthly = numYearsProducHistMonthly;
        }

        public Double getValueProducHistMonthly() {
            return _valueProducHistMonthly;
        }

        public void setValueProducHistMonthly(Double valueProducHistMonthly) {
            _valueProducHistMonthly = valueProducHistMonthly;
        }

        public Double getValueProducTotalGroupsDateReport() {
            return _valueProducTotalGroupsDateReport;
        }

        private void setValueProducTotalGroupsDateReport(Double valueProducTotalGroupsDateReport) {
            _valueProducTotalGroupsDateReport = valueProducTotalGroupsDateReport;
        }

        public Boolean getValueProducTotalGroupsDateReportIsIndefinite() {
            return _valueProducTotalGroupsDateReportIsIndefinite;
        }

        private void setValueProducTotalGroupsDateReportIsIndefinite(Boolean valueProducTotalGroupsDateReportIsIndefinite) {
            _valueProducTotalGroupsDateReportIsIndefinite = valueProducTotalGroupsDateReportIsIndefinite;
        }

        public Boolean getValueMonthlyProducTotalGroupsIsIndefinite() {
            return valueMonthlyProducTotalGroupsIsIndefinite;
        }

        private void setValueMonthlyProducTotalGroupsIsIndefinite(Boolean boValueMonthlyProducTotalGroupsIsIndefinite) {
            this.valueMonthlyProducTotalGroupsIsIndefinite = boValueMonthlyProducTotalGroupsIsIndefinite;
        }

        public Double getValueConsumptionTotalGroupsDateReport() {
            return _valueConsumptionTotalGroupsDateReport;
        }

        private void setValueConsumptionTotalGroupsDateReport(Double valueConsumptionTotalGroupsDateReport) {
            _valueConsumptionTotalGroupsDateReport = valueConsumptionTotalGroupsDateReport;
        }

        public Boolean getValueConsumptionTotalGroupsDateReportIsIndefinite() {
            return _valueConsumptionTotalGroupsDateReportIsIndefinite;
        }

        private void setValueConsumptionTotalGroupsDateReportIsIndefinite(Boolean valueConsumptionTotalGroupsDateReportIsIndefinite) {
            _valueConsumptionTotalGroupsDateReportIsIndefinite = valueConsumptionTotalGroupsDateReportIsIndefinite;
        }

        public Long getIdInvasoPrinc() {
            return _idInvasoPrinc;
        }

        private void setIdInvasoPrinc(Long idInvasoPrinc) {
            this._idInvasoPrinc = idInvasoPrinc;
        }

	private List getResultMeasuresInvasos() {
            return _resultMeasuresInvasos;
        }

        private List getResultMeasuresGroups() {
            return _resultMeasuresGroups;
        }

        /**
         * Sets the marginal production coefficient for the report date. Without the
         * module-calculation flag it copies the mean energy coefficient; with it, the coefficient
         * comes from the correlation table keyed by the principal reservoir, this derivation and
         * the average quota. When nothing is found, the stored value is left as it was.
         */
        public void calculateMargPowerCoeProduc() throws SQLException{
            Double q=null;
            Double Ken_q=null;
            List vList = null;
            String valueStringSQL = null;
            CenbdtCorrelacion pCorrelacion= null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoeProduc() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString());
            // A null flag counts as false.
            if (getValueCaracTecEfecModulCalc()==null || !getValueCaracTecEfecModulCalc()){
                if (getValueCaracTecCoefEnergMedio()!=null)
                    setValueMargPowerCoeProducDateReport(getValueCaracTecCoefEnergMedio());
            } else {
		// Both the quota and the maximum regulation quota are needed; if either is null, nothing
		// is set.
		if (getValueQuotaAveInvPrincDerivDateReport()!=null &&
		getValueCaracTecQuotaMaxReg()!=null) {
		q=getValueQuotaAveInvPrincDerivDateReport();
                // A quota above the maximum regulation quota is clamped to that maximum. The
                // clamped value is read as an exact table entry rather than interpolated.
                if (q>getValueCaracTecQuotaMaxReg()){
                    q=getValueCaracTecQuotaMaxReg();
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(CenOpePadiEnelDataProductSection.this.getDateReport().getTime()));
                    valueStringSQL=formatValueToSQL(q);
                    // Validity dates are compared as text. This orders correctly only because the
                    // fixed-width, year-first pattern sorts chronologically, so sDateDay must
                    // follow the same pattern.
                    String sWhere = "ID_TABLA_CORRELACION = "+CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargProduc().longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'"+
                                 " AND DATO_ENTRADA1 = "+valueStringSQL;
                    // If several rows match inside the validity window, the first one returned is
                    // used.
                    vList = CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(), sWhere, "DATO_ENTRADA1 DESC");
                    if (!vList.isEmpty()){
                        pCorrelacion=(CenbdtCorrelacion)vList.get(0);
                        Ken_q=new Double(pCorrelacion.getValor());
                    }
		}else
                    Ken_q=calculateMargPowerCoe(CenOpePadiEnelDataProductSection.this.getDateReport(),q,
                                            CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargProduc());
                // A null coefficient (no matching row, or interpolation not possible) keeps the
                // previous value.
                if (Ken_q!=null) setValueMargPowerCoeProducDateReport(Ken_q);
		}
	    }
            logInstance.trace("Fin de calculateMargPowerCoeProduc() "+
                        "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                        getIdDerivation().toString());
        }

        /**
         * Same as calculateMargPowerCoeProduc but for the pumping (consumption) coefficient, using
         * the pumping correlation table.
         */
        public void calculateMargPowerCoeConsump() throws SQLException{
            Double q=null;
            Double Ken_q=null;
            List vList = null;
            String valueStringSQL = null;
            CenbdtCorrelacion pCorrelacion= null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoeConsump() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString());
            if (getValueCaracTecEfecModulCalc()==null || !getValueCaracTecEfecModulCalc()){
                // Both inputs are required. For example, a coefficient of 1.2 with an efficiency
                // of 75 gives 1.2 / 0.75 = 1.6.
                if (getValueCaracTecCoefEnergMedio()!=null &&
                getValueCaracTecRendPompaggio()!=null){
                    // pumping efficiency is stored as a percentage
                    Ken_q=new Double(getValueCaracTecCoefEnergMedio().doubleValue() /
                                    (getValueCaracTecRendPompaggio().doubleValue()/100));
                    setValueMargPowerCoeConsumpDateReport(Ken_q);
                }
            } else {
		if (getValueQuotaAveInvPrincDerivDateReport()!=null &&
		getValueCaracTecQuotaMaxReg()!=null) {
		q=getValueQuotaAveInvPrincDerivDateReport();
                // The clamp and exact lookup work as in the production case, but against the
                // pumping table id.
                if (q>getValueCaracTecQuotaMaxReg()){
                    q=getValueCaracTecQuotaMaxReg();
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(CenOpePadiEnelDataProductSection.this.getDateReport().getTime()));
                    valueStringSQL=formatValueToSQL(q);
                    String sWhere = "ID_TABLA_CORRELACION = "+CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargPompaggio().longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'"+
                                 " AND DATO_ENTRADA1 = "+valueStringSQL;
                    vList = CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(), sWhere, "DATO_ENTRADA1 DESC");
                    if (!vList.isEmpty()){
                        pCorrelacion=(CenbdtCorrelacion)vList.get(0);
                        Ken_q=new Double(pCorrelacion.getValor());
                    }
		}else
                    Ken_q=calculateMargPowerCoe(CenOpePadiEnelDataProductSection.this.getDateReport(),q,
                                            CenOpePadiEnelDataProductSection.this.getIdTablaCorrelacCoefEnerMargPompaggio());
                if (Ken_q!=null) setValueMargPowerCoeConsumpDateReport(Ken_q);
		}
	    }
            logInstance.trace("Fin de calculateMargPowerCoeConsump() "+
                        "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                        getIdDerivation().toString());
        }
        
        // Formats a number for SQL: drops grouping dots and turns the decimal comma into a dot
        private String formatValueToSQL(Double dValue){
            int i=0;
            String result=null;
            NumberFormat nf=null;
            // Uses the section's language and country. The default NumberFormat keeps at most
            // three fraction digits, so the SQL literal is rounded; for example, 12.34567 becomes
            // 12.346.
            nf=NumberFormat.getInstance(new Locale(CenOpePadiEnelDataProductSection.this.getCodLanguage(),
                    CenOpePadiEnelDataProductSection.this.getCodCountry()));
            result = nf.format(dValue.doubleValue());
            i=result.indexOf(".");
            // Removes every dot after the first character, which drops the grouping separators in
            // locales that group with dots.
            while(i>0){
                    result=result.substring(0,i)+result.substring(i+1);
                    i=result.indexOf(".");
            }
            // For example, "1.234,5" becomes "1234,5" and then "1234.5".
            result=result.replace(',','.');
            return result;
        }
        /**
         * Interpolates the coefficient for quota q from the nearest tabulated quotas at or below
         * it and strictly above it, within the date's validity window. Returns null when there is
         * no principal reservoir, either neighbour is missing, or either neighbour has no
         * coefficient row.
         */
        private Double calculateMargPowerCoe(Date dateValid, Double q,
			Long idTablaCorrelacion) throws SQLException{
            Double Ken_q=null;
            Double q1=null;
            Double Ken_q1=null;
            Double q2=null;
            Double Ken_q2=null;
            String valueStringSQL = null;
            Vector vSearch1=null;
            Vector vSearch2=null;
            Log logInstance=Log.getInstance();
            logInstance.trace("Inicio de calculateMargPowerCoe() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString()+
                               ")"
                               );
            // Without a principal reservoir id no query is run, and the result is null.
            if (getIdInvasoPrinc()!=null) {
                    String sDateDay = DateTime.DateTimeToString(new java.sql.Date(dateValid.getTime()));
                    String sWhere = "ID_TABLA_CORRELACION = "+idTablaCorrelacion.longValue()+
                                 " AND DATO_ENTRADA3 = "+getIdInvasoPrinc().longValue()+
                                 " AND DATO_ENTRADA4 = "+getIdDerivation().longValue()+
                                 " AND TO_CHAR(DATO_ENTRADA5,'yyyy-MM-dd HH24:mi:ss') <= '"+sDateDay+"'"+
                                 " AND TO_CHAR(DATO_ENTRADA6,'yyyy-MM-dd HH24:mi:ss') >= '"+sDateDay+"'";

                    valueStringSQL=formatValueToSQL(q);
                    logInstance.trace("Consulta para q1 (valor m\u00e1ximo del campo "+
                        "DATO_ENTRADA1): "+sWhere+" AND DATO_ENTRADA1 <= "+valueStringSQL);
                    // q1 is the highest tabulated quota not above q. When q equals a table entry,
                    // q1 is that entry and the result equals its coefficient.
                    q1=(Double)CenbdtCorrelacion.maxByCriteria(CenOpePadiEnelDataProductSection.this.getConnection(),sWhere+
                        " AND DATO_ENTRADA1 <= "+valueStringSQL, "DATO_ENTRADA1");
                    logInstance.trace("Ejecutada Consulta para q1");
                    logInstance.trace("Consulta para q2 (valor m\u00ednimo del campo "+
                        "DATO_ENTRADA1): "+sWhere+" AND DATO_ENTRADA1 > "+valueStringSQL);
                    // The strict comparison keeps q2 distinct from q1. A q at or beyond the top
                    // entry therefore has no q2, and a q below the lowest entry has no q1; both
                    // cases return null.
                    q2=(Double)CenbdtCorrelacion.minByCriteria(CenOpePadiEnelDataProductSection.this.getConnection(),sWhere+
                            " AND DATO_ENTRADA1 > "+valueStringSQL, "DATO_ENTRADA1");
                    logInstance.trace("Ejecutada Consulta para q2");
                    // Extrapolation is never attempted: both neighbours must exist.
                    if (q1!=null && q2!=null){
                            valueStringSQL=formatValueToSQL(q1);
                            logInstance.trace("Consulta para Ken_q1: "+
                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL);
                            vSearch1=CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(),
                                        sWhere+
                                        " AND DATO_ENTRADA1 = "+valueStringSQL, null);
                            logInstance.trace("Ejecutada Consulta para Ken_q1");
                            if (vSearch1!=null && !vSearch1.isEmpty())
                                    Ken_q1=new Double(((CenbdtCorrelacion)vSearch1.get(0)).getValor());
                            valueStringSQL=formatValueToSQL(q2);
                            logInstance.trace("Consulta para Ken_q2: "+
                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL);
                            vSearch2=CenbdtCorrelacion.search(CenOpePadiEnelDataProductSection.this.getConnection(),
                                            sWhere+" AND DATO_ENTRADA1 = "+valueStringSQL, null);
                            logInstance.trace("Ejecutada Consulta para Ken_q2");
                            if (vSearch2!=null && !vSearch2.isEmpty())
                                    Ken_q2=new Double(((CenbdtCorrelacion)vSearch2.get(0)).getValor());
                            // Both coefficient rows must exist; otherwise Ken_q stays null.
                            if (Ken_q1!=null && Ken_q2!=null)
                                    Ken_q=new Double(getMarginalCoefficient(q.doubleValue(),q1.doubleValue(),
                                                                                                    q2.doubleValue(),Ken_q1.doubleValue(),Ken_q2.doubleValue()));
                    }
            }
            if (Ken_q==null) logInstance.trace("No pudo calcularse el "+
                                                         "Coeficiente Energ\u00e9tico Marginal");
            else {
                            valueStringSQL=formatValueToSQL(Ken_q);
                            logInstance.trace("Coeficiente Energ\u00e9tico Marginal = "+valueStringSQL);
            }
            logInstance.trace("Fin de calculateMargPowerCoe() "+
                               "para la derivaci\u00f3n con id_secuencial_elementos = "+ 
                               getIdDerivation().toString()+
                               ")"
                               );
            return Ken_q;

        }
        // Linear interpolation of the coefficient between the two surrounding quotas
        private double getMarginalCoefficient(double dailyAveQuota,
                                                                                                double preDailyAveQuota,
                                                                                                double sucDailyAveQuota,
                                                                                                double preMargCoeProd,
                                                                                                double sucMargCoeProd){
                // If the two quotas coincide, the lower coefficient is returned to avoid dividing
                // by zero. For example, q=105, q1=100, q2=110, K1=2.0, K2=3.0 gives 2.0 +
                // (1.0/10)*5 = 2.5.
                if ((sucDailyAveQuota - preDailyAveQuota)==0)
                        return preMargCoeProd;
                else
                        return preMargCoeProd + ((sucMargCoeProd - preMargCoeProd) /
                                (sucDailyAveQuota - preDailyAveQuota)) *
                                (dailyAveQuota - preDailyAveQuota);

        }

        /**
         * Computes total and own productivity, in water and in energy, for the report date. The
         * upstream section is searched for upstream derivations that are not in this section, and
         * may be null.
         */
        public void calculateProductivTotalAndPropiaDateReport(
                CenOpePadiEnelDataProductSection cCenOpePadiEnelDataProductSectionMonte){
                boolean encIndefinite=false;
            double proTotal=0,proPropia=0;
            double proTotalMonte=0;
            double vertidosMonte=0;
            double coefMarProdMonte=0;
            int i=0;
            Long idDerivationMonte=null;
            CenOpePadiEnelDataProductSection.Derivation cDerivationMonte=null;
            // A pure pumping derivation produces nothing. All four values are zero and marked
            // definite.
            if (getCodCaracTecCategTec()!=null && getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioPuro())==0){
                setValueProductivTotalH2ODateReport(new Double(0));
                setValueProductivTotalEnergDateReport(new Double(0));
                setValueProductivPropiaH2ODateReport(new Double(0));
                setValueProductivPropiaEnergDateReport(new Double(0));
            setValueProductivTotalDateReportIsIndefinite(new Boolean(false));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(false));
                return;
            }
            // Any missing input, or a total already marked indefinite, makes both total and own
            // productivity indefinite. The stored values are not changed.
            if ((getNumInvasos()>0 && getCodCaracTecCategTec()==null) ||
            getValueProducTotalGroupsDateReport()==null ||
            getValueSpillDateReport()==null ||
            getValueMargPowerCoeProducDateReport()==null ||
            (getNumInvasos()>0 && getValueVarInvDerivDateReport()==null) ||
            (getValueProductivTotalDateReportIsIndefinite()!=null &&
            getValueProductivTotalDateReportIsIndefinite())){
            setValueProductivTotalDateReportIsIndefinite(new Boolean(true));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
                return;
            }
            // Only mixed pumping categories that have reservoirs also need consumption and the
            // consumption coefficient. This guard is what makes the unboxing in the matching
            // addition below non-null.
            if (getNumInvasos()>0 && getCodCaracTecCategTec()!=null &&
            (getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio())==0 ||
            getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino())==0))
                if (getValueConsumptionTotalGroupsDateReport()==null ||
                getValueMargPowerCoeConsumpDateReport()==null){
            setValueProductivTotalDateReportIsIndefinite(new Boolean(true));
            setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
                    return;
                }
            // For example, a production of 500 plus a spill of 100 with a coefficient of 2 gives
            // 300.
            proTotal=(getValueProducTotalGroupsDateReport().doubleValue()+
                        getValueSpillDateReport().doubleValue())/
                        getValueMargPowerCoeProducDateReport().doubleValue();
            if (getNumInvasos()>0 && getCodCaracTecCategTec()!=null &&
            (getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoSerbatoio())==0 ||
            getCodCaracTecCategTec().compareTo(
            CenOpePadiEnelDataProductSection.this.getCodEnumCategDerivPompaggioMixtoBacino())==0))
                proTotal+=getValueConsumptionTotalGroupsDateReport().doubleValue()/
                getValueMargPowerCoeConsumpDateReport().doubleValue();
            // Reservoir variation is added only when the derivation has reservoirs. For example,
            // 300 plus a variation of 20 gives 320, and an energy of 320 * 2 = 640.
            if (getNumInvasos()>0)
                proTotal+=getValueVarInvDerivDateReport().doubleValue();
        setValueProductivTotalH2ODateReport(new Double(proTotal));
        setValueProductivTotalEnergDateReport(new Double(proTotal*
        getValueMargPowerCoeProducDateReport().doubleValue()));
        setValueProductivTotalDateReportIsIndefinite(new Boolean(false));
        // Own productivity starts from the total and subtracts each upstream derivation's water,
        // (production + spill) / coefficient.
        proPropia=proTotal;
            // The loop is bounded by getNumDerivationsMonte(), not by the array length.
            if (getListDerivationsMonte()!=null && getNumDerivationsMonte()>0){
                for (i=0;i<getNumDerivationsMonte();i++){
                    idDerivationMonte=getListDerivationsMonte()[i];
                    cDerivationMonte=null;
                    // This section is searched first, then the upstream section.
                    if (CenOpePadiEnelDataProductSection.this.containsDerivation(idDerivationMonte))
                        cDerivationMonte=CenOpePadiEnelDataProductSection.this.getDerivation(idDerivationMonte);
                    else if (cCenOpePadiEnelDataProductSectionMonte!=null &&
                        cCenOpePadiEnelDataProductSectionMonte.containsDerivation(idDerivationMonte))
                        cDerivationMonte=cCenOpePadiEnelDataProductSectionMonte.getDerivation(idDerivationMonte);
                    // The first unresolved upstream derivation, or one with a zero coefficient,
                    // stops the loop. Own productivity becomes indefinite while the total stays
                    // set.
                    if (cDerivationMonte==null || 
                    cDerivationMonte.getValueProducTotalGroupsDateReport()==null ||
                    cDerivationMonte.getValueSpillDateReport()==null ||
                    cDerivationMonte.getValueMargPowerCoeProducDateReport()==null ||
                    cDerivationMonte.getValueMargPowerCoeProducDateReport().doubleValue()==0){
                        encIndefinite=true;
                        break;
                    }
                    proTotalMonte=cDerivationMonte.getValueProducTotalGroupsDateReport().
                                    doubleValue();
                    vertidosMonte=cDerivationMonte.getValueSpillDateReport().
                                    doubleValue();
                    coefMarProdMonte=cDerivationMonte.getValueMargPowerCoeProducDateReport().
                                    doubleValue();
                    // For example, an upstream derivation with 200 + 0 and a coefficient of 4
                    // removes 50, so 320 becomes 270, and the energy is 270 * 2 = 540.
                    proPropia-=(proTotalMonte+vertidosMonte)/coefMarProdMonte;
                }
            }
            // On the indefinite path the previous own water and energy values are left unchanged.
            if (encIndefinite)
                setValueProductivPropiaDateReportIsIndefinite(new Boolean(true));
            else {
                setValueProductivPropiaH2ODateReport(new Double(proPropia));
                setValueProductivPropiaEnergDateReport(new Double(proPropia*
                    getValueMargPowerCoeProducDateReport().doubleValue()));
                setValueProductivPropiaDateReportIsIndefinite(new Boolean(false));
            }
        }
    }
}
