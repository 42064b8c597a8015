package com.cydenex.ocen.operacion.servlets;

/**
 * Interface de la estructura de datos de salida para el servicio "CenOpeRelaEvActMasivo".
 *
 */
public interface ICenOpeRelaEvActMasivoResult extends isf.servlets.Result, isf.servlets.IValidable {

    /**
	 * A&ntilde;ade un elemento para el campo {@link EvAct}.
	 * @param ev_act un valor no <tt>null</tt>.
	 * @throws isf.servlets.InvalidResult si algún parámetro es nulo.
	 */
	public void addEvAct( EvAct ev_act ) throws isf.servlets.InvalidResult;

	/**
	 * Elimina un elemento del campo {@link EvAct}.
	 * @param nRecordIndex índice del elemento a eliminar.
	 * @throws isf.servlets.InvalidResult si algún parámetro es nulo o las estructuras de este y el padre no coinciden.
	 */
	public void removeEvAct( int nRecordIndex ) throws isf.servlets.InvalidResult;

    /**
     * Root of the reply for CenOpeRelaEvActMasivo. It holds only ev_act records, which are added
     * one at a time.
     */
    static class __CenOpeRelaEvActMasivo__ extends isf.servlets.ExchangeStructure {

		protected __CenOpeRelaEvActMasivo__( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bMandatory, bRepeatable );
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new EvAct()
            };
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

        public __CenOpeRelaEvActMasivo__() {
            this( "CenOpeRelaEvActMasivo", false, false );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
        }

        /**
         * Appends one ev_act record. removeEvAct indexes records in the order they were added.
         */
        public void addEvAct( EvAct ev_act ) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( ev_act );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        public void removeEvAct( int nRecordIndex ) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nRecordIndex );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        private int nInitialComplexDefinition;
    }

	/**
	 * Encapsula los datos de la tabla EV_ACT.
	 **/
    public static class EvAct extends isf.servlets.ExchangeStructure {
    /* ****** elementos simples ****** */

		protected EvAct( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bMandatory, bRepeatable );
            // Offsets follow the array order: id_rela_ev_act_ant is 0, id_rela_ev_act is 1 and
            // optimist_lock is 2. id_rela_ev_act_ant is the only field without the third argument.
            // Its description says it keeps the old id when that id was used in entries and cannot
            // be modified.
            final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act_ant", "Id ev/act antiguo, en caso de que se usara en apuntes y no se pueda modificar"),
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act", "Id ev/act", true),
                new isf.servlets.ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

        public EvAct() {
            this( "ev_act", true, true );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
        }

        /**
         * Unlike the ReadingData setters, the setters here take Long objects rather than primitive
         * longs.
         */
        public void setIdRelaEvActAnt( Long id_rela_ev_act_ant ) throws isf.servlets.InvalidResult {
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], id_rela_ev_act_ant );
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
        }

        public void setIdRelaEvAct( Long id_rela_ev_act ) throws isf.servlets.InvalidResult {
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], id_rela_ev_act );
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
        }

        public void setOptimistLock( Long optimist_lock ) throws isf.servlets.InvalidResult {
            writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], optimist_lock );
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
        }

        private int nInitialSimpleDefinition;
	}
}
