/*
 * Builds the result payload of a balance response as a tree of exchange structures.
 * __CenOpePaDiBalEne__ registers twenty-four double variables and two sub-structures, ActNetaHour
 * and EneProgHour, and each of those holds a repeatable list of fecha/valor entries (DataE,
 * DataP). Every setter writes into the definition slot found by adding a fixed offset to the base
 * index returned when its array was appended, then calls the matching update method on that same
 * definition. Dates are converted with the user of a session stored per thread, which every nested
 * structure reads.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Declares the write side of the result: one setter per double variable and one per sub-structure,
 * each able to fail with InvalidResult.
 */
public interface ICenOpePaDiBalEneResult extends isf.servlets.Result, isf.servlets.IValidable
{
    public void setActNetaHour(ActNetaHour myActNetaHour) throws isf.servlets.InvalidResult;
    public void setActBrutaDia(double myActBrutaDia) throws isf.servlets.InvalidResult;
    public void setActBrutaMes(double myActBrutaMes) throws isf.servlets.InvalidResult;
    public void setActBrutaAno(double myActBrutaAno) throws isf.servlets.InvalidResult;
    public void setCsmoAuxDia(double myCsmoAuxDia) throws isf.servlets.InvalidResult;
    public void setCsmoAuxMes(double myCsmoAuxMes) throws isf.servlets.InvalidResult;
    public void setCsmoAuxAno(double myCsmoAuxAno) throws isf.servlets.InvalidResult;
    public void setActNetaDia(double myActNetaDia) throws isf.servlets.InvalidResult;
    public void setActNetaMes(double myActNetaMes) throws isf.servlets.InvalidResult;
    public void setActNetaAno(double myActNetaAno) throws isf.servlets.InvalidResult;
    public void setReactivaDia(double myReactivaDia) throws isf.servlets.InvalidResult;
    public void setReactivaMes(double myReactivaMes) throws isf.servlets.InvalidResult;
    public void setReactivaAno(double myReactivaAno) throws isf.servlets.InvalidResult;
    public void setIndisponibleDia(double myIndisponibleDia) throws isf.servlets.InvalidResult;
    public void setIndisponibleMes(double myIndisponibleMes) throws isf.servlets.InvalidResult;
    public void setIndisponibleAno(double myIndisponibleAno) throws isf.servlets.InvalidResult;

    public void setEnePosDia(double myEnePosDia) throws isf.servlets.InvalidResult;
    public void setEnePosMes(double myEnePosMes) throws isf.servlets.InvalidResult;
    public void setEnePosAno(double myEnePosAno) throws isf.servlets.InvalidResult;
    public void setEnePosBrutaDia(double myEnePosBrutaDia) throws isf.servlets.InvalidResult;
    public void setEnePosBrutaMes(double myEnePosBrutaMes) throws isf.servlets.InvalidResult;
    public void setEnePosBrutaAno(double myEnePosBrutaAno) throws isf.servlets.InvalidResult;
    public void setEneProgDia(double myEneProgDia) throws isf.servlets.InvalidResult;
    public void setEneProgMes(double myEneProgMes) throws isf.servlets.InvalidResult;
    public void setEneProgAno(double myEneProgAno) throws isf.servlets.InvalidResult;
    public void setEneProgHour(EneProgHour myEneProgHour) throws isf.servlets.InvalidResult;
    
/**
 * Concrete structure named CenOpePaDiBalEne that offers the same setters as the interface; the
 * values themselves live in inherited storage, reached through the two base indexes below.
 */
class __CenOpePaDiBalEne__ extends isf.servlets.ExchangeStructure3
{
    /**
     * Index of the first of the twenty-four double definitions in the inherited simpleDefinitions
     * array, as returned by appendSimpleDefinitions; each setter adds its own fixed offset to it.
     */
    private int nInitialSimpleDefinition;
    /**
     * Same role for the complex definitions: base plus 0 is ActNetaHour and base plus 1 is
     * EneProgHour.
     */
    private int nInitialComplexDefinition;

	// Sesión por hilo, compartida por las estructuras anidadas para convertir las fechas a la zona horaria del usuario
	static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>()
	{
		// Runs on the first SESSION.get() in a thread that has neither set a session nor inherited
		// one from the thread that created it, so such a thread gets a fresh Session instead of
		// null.
		protected isf.servlets.Session initialValue()
		{
			return new isf.servlets.Session();
		}
	};

	/**
	 * Replaces the calling thread's SESSION for every instance, including the date conversion in
	 * DataE.setFecha and DataP.setFecha. It must be called with the user's session before any
	 * setFecha, and the thread's last call wins across all instances.
	 */
	void writeSession(isf.servlets.Session newSession)
	{
		SESSION.set(newSession);
	}

	/**
	 * Returns the calling thread's session, creating one through initialValue if this thread has
	 * none yet.
	 */
	isf.servlets.Session readSession()
	{
		return SESSION.get();
	}

    /**
     * The order of the two arrays built here fixes the offsets that every setter uses, so
     * inserting or reordering an entry changes which variable each setter writes.
     */
    protected __CenOpePaDiBalEne__(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeVariable[] simpleDefinitions =
        {
            new isf.servlets.ExchangeVariable_Double("act_bruta_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("act_bruta_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("act_bruta_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("csmo_aux_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("csmo_aux_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("csmo_aux_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("act_neta_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("act_neta_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("act_neta_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("reactiva_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("reactiva_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("reactiva_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("indisponible_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("indisponible_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("indisponible_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_bruta_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_bruta_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_pos_bruta_ano", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_prog_dia", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_prog_mes", "", true),
            new isf.servlets.ExchangeVariable_Double("ene_prog_ano", "", true)
        };
        // The local array shadows the inherited simpleDefinitions field; the setters index the
        // inherited one, starting from the base returned here.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        isf.servlets.ExchangeStructure[] complexDefinitions =
        {
            new ActNetaHour(),
            new EneProgHour()
        };
        // Each complex definition is a fresh template instance whose own no-arg constructor has
        // already installed its arranger.
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePaDiBalEne__()
    {
        this("CenOpePaDiBalEne", false, false);
        // Only the public constructors install an arranger and the protected ones leave that step
        // to their caller, which is why every no-arg constructor in this file ends with this call.
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    /**
     * Puts the given ActNetaHour as the only instance in complex slot 0 (ActNetaHour is built
     * non-repeatable), then reports the change through updateComplexStructure on the same
     * definition.
     */
    public void setActNetaHour(ActNetaHour myActNetaHour) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myActNetaHour);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same as setActNetaHour, but for slot 1, the EneProgHour definition.
     */
    public void setEneProgHour(EneProgHour myEneProgHour) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myEneProgHour);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }

    /**
     * Worked offset: this setter uses +0, the first entry act_bruta_dia, while setReactivaDia uses
     * +9, the tenth entry reactiva_dia. Each setter boxes the value as a Double, writes it, then
     * calls updateSimpleStructure on the same definition.
     */
    public void setActBrutaDia(double myActBrutaDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Double(myActBrutaDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setActBrutaMes(double myActBrutaMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(myActBrutaMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }

    public void setActBrutaAno(double myActBrutaAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(myActBrutaAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }

    public void setCsmoAuxDia(double myCsmoAuxDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(myCsmoAuxDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
    }

    public void setCsmoAuxMes(double myCsmoAuxMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Double(myCsmoAuxMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
    }

    public void setCsmoAuxAno(double myCsmoAuxAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Double(myCsmoAuxAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
    }

    /**
     * Offsets 6 to 8 hold the neta totals; the per-entry neta detail is kept apart, in the
     * ActNetaHour structure set through setActNetaHour.
     */
    public void setActNetaDia(double myActNetaDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Double(myActNetaDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
    }

    public void setActNetaMes(double myActNetaMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(myActNetaMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
    }

    public void setActNetaAno(double myActNetaAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(myActNetaAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
    }

    public void setReactivaDia(double myReactivaDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(myReactivaDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
    }

    public void setReactivaMes(double myReactivaMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Double(myReactivaMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
    }

    public void setReactivaAno(double myReactivaAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Double(myReactivaAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
    }

    public void setIndisponibleDia(double myIndisponibleDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Double(myIndisponibleDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
    }

    public void setIndisponibleMes(double myIndisponibleMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Double(myIndisponibleMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
    }

    public void setIndisponibleAno(double myIndisponibleAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Double(myIndisponibleAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
    }

    /**
     * Offsets 15 to 23 hold the ene_pos, ene_pos_bruta and ene_prog groups, three per group in
     * dia, mes, ano order; offset 23 is the twenty-fourth and last array entry.
     */
    public void setEnePosDia(double myEnePosDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], new Double(myEnePosDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
    }

    public void setEnePosMes(double myEnePosMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Double(myEnePosMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
    }

    public void setEnePosAno(double myEnePosAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Double(myEnePosAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
    }

    public void setEnePosBrutaDia(double myEnePosBrutaDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(myEnePosBrutaDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
    }

    public void setEnePosBrutaMes(double myEnePosBrutaMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Double(myEnePosBrutaMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
    }

    public void setEnePosBrutaAno(double myEnePosBrutaAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Double(myEnePosBrutaAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
    }

    public void setEneProgDia(double myEneProgDia) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Double(myEneProgDia));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
    }

    public void setEneProgMes(double myEneProgMes) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Double(myEneProgMes));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
    }

    public void setEneProgAno(double myEneProgAno) throws isf.servlets.InvalidResult
    {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 23], new Double(myEneProgAno));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 23]);
    }

}

/**
 * Wrapper named act_neta_hour, single and optional, whose only content is a repeatable list of
 * DataE entries in complex slot 0.
 */
class ActNetaHour extends isf.servlets.ExchangeStructure3
{
    private int nInitialComplexDefinition;

    protected ActNetaHour(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions =
        {
            new DataE()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ActNetaHour()
    {
        this("act_neta_hour", false, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends one more DataE instance to the list in slot 0 and then reports the change; the list
     * can hold several entries because DataE is built repeatable.
     */
    public void addDataE(DataE myDataE) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDataE);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Takes a position in the list, not a DataE object: the int indexes the instances added
     * through addDataE.
     */
    public void removeDataE(int myDataE) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(myDataE);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * One timestamped entry named data_e: field 0 is the fecha date-time and field 1 the valor
     * double.
     */
    public static class DataE extends isf.servlets.ExchangeStructure3
    {
        /**
         * Base index of the two fields in the inherited fields array, as returned by appendFields.
         */
        private int nInitialField;

        protected DataE(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeVariable[] fields =
            {
                new isf.servlets.ExchangeVariable_DateTime("fecha", "", true),
                new isf.servlets.ExchangeVariable_Double("valor", "", true)
            };
            nInitialField = appendFields(fields);
        }

        public DataE()
        {
            this("data_e", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * The stored date is the converted one, not the argument: convertToClientDate receives the
         * id of the user in this thread's SESSION. A thread that never called writeSession reads
         * the Session created by initialValue instead.
         */
        public void setFecha(java.util.Date fecha) throws isf.servlets.InvalidResult
        {
            fecha = com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecha, __CenOpePaDiBalEne__.SESSION.get().getUser().getId());
            writeFieldValueObj(fields[nInitialField + 0], fecha);
            updateField(fields[nInitialField + 0]);
        }

        /**
         * Writes field +1, valor, boxed as a Double, then reports it through updateField.
         */
        public void setValor(double valor) throws isf.servlets.InvalidResult
        {
            writeFieldValueObj(fields[nInitialField + 1], new Double(valor));
            updateField(fields[nInitialField + 1]);
        }

    }

}

/**
 * Mirror of ActNetaHour under the name ene_prog_hour, holding a repeatable list of DataP entries
 * instead of DataE.
 */
class EneProgHour extends isf.servlets.ExchangeStructure3
{
    private int nInitialComplexDefinition;

    protected EneProgHour(String strName, boolean bRepeatable, boolean bMandatory)
    {
        super(strName, bRepeatable, bMandatory);
        isf.servlets.ExchangeStructure[] complexDefinitions =
        {
            new DataP()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public EneProgHour()
    {
        this("ene_prog_hour", false, false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends a DataP to slot 0 and reports the change, as addDataE does for ActNetaHour.
     */
    public void addDataP(DataP myDataP) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDataP);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Removes by position in the DataP list, not by object.
     */
    public void removeDataP(int myDataP) throws isf.servlets.InvalidResult
    {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(myDataP);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Entry named data_p with the same two fields as DataE: fecha at offset 0 and valor at offset
     * 1.
     */
    public static class DataP extends isf.servlets.ExchangeStructure3
    {
        private int nInitialField;

        protected DataP(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeVariable[] fields =
            {
                new isf.servlets.ExchangeVariable_DateTime("fecha", "", true),
                new isf.servlets.ExchangeVariable_Double("valor", "", true)
            };
            nInitialField = appendFields(fields);
        }

        public DataP()
        {
            this("data_p", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        public void setFecha(java.util.Date fecha) throws isf.servlets.InvalidResult
        {
            // Same conversion as DataE.setFecha. It reads the per-thread SESSION, so it uses whatever
            // session writeSession stored last on this thread.
            fecha = com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToClientDate(fecha, __CenOpePaDiBalEne__.SESSION.get().getUser().getId());
            writeFieldValueObj(fields[nInitialField + 0], fecha);
            updateField(fields[nInitialField + 0]);
        }

        /**
         * Same as DataE.setValor: field +1 is boxed, written and reported.
         */
        public void setValor(double valor) throws isf.servlets.InvalidResult
        {
            writeFieldValueObj(fields[nInitialField + 1], new Double(valor));
            updateField(fields[nInitialField + 1]);
        }

    }

}
}
