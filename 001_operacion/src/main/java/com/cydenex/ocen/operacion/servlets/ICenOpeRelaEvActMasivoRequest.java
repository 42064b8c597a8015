/*
 * Defines the input structure of the CenOpeRelaEvActMasivo service and read-only access to it. A
 * request carries a repeatable list of ev_act entries, each with an id, an optimistic-lock value
 * and a generation type. It also carries one nodoDatos node with nine boolean or string settings
 * and two repeatable child lists, datos_comunes and datos_propios. Every constructor appends its
 * definitions and records the starting offset. Every getter reads from its own offset with
 * readFieldValue or readFinalStructureForRead, so the order of entries in each definition array is
 * what ties a getter to its field.
 */
package com.cydenex.ocen.operacion.servlets;

/**
 * Interface de la estructura de datos de entrada para el servicio "CenOpeRelaEvActMasivo".
 *
 */
public interface ICenOpeRelaEvActMasivoRequest extends isf.servlets.Request, isf.servlets.IValidable {

	/**
	 * Retorna el número de elementos del campo {@link #getEvAct(int)}.
	 * @return número de elementos.
	 * @throws isf.servlets.InvalidRequest si el servicio que da lugar a la instancia de este objeto tiene algún parámetro argumento incorrecto.
	 */
	public int getEvActCount() throws isf.servlets.InvalidRequest;

	/**
	 * Retorna el elemento para el campo {@link EvAct}.
	 * @param nElementIndex índice del elemento (debe estar comprendido entre 0 e {@link #getEvActCount()} - 1).
	 * @return el elemento, o <tt>null</tt> si la estructura da lugar a indicadores nulos.
	 * @throws isf.servlets.InvalidRequest si el servicio que da lugar a la instancia de este objeto tiene algún parámetro argumento incorrecto.
	 */
	public EvAct getEvAct( int nElementIndex ) throws isf.servlets.InvalidRequest;

	/**
	 * Retorna el valor del campo para el elemento {@link NodoDatos}.
	 * @return el elemento
	 * @throws isf.servlets.InvalidRequest si el servicio que da lugar a la instancia de este objeto tiene algún parámetro argumento incorrecto.
	 */
	public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest;

    /**
     * Root of the request; it holds EvAct at offset +0 and NodoDatos at offset +1 of its complex
     * definitions.
     */
    static class __CenOpeRelaEvActMasivo__ extends isf.servlets.ExchangeStructure {

		protected __CenOpeRelaEvActMasivo__( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bMandatory, bRepeatable );
            // Array order matters: getEvAct and getEvActCount read nInitialComplexDefinition + 0,
            // and getNodoDatos reads + 1.
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new EvAct(),
                new NodoDatos()
            };
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

        public __CenOpeRelaEvActMasivo__() {
            this( "CenOpeRelaEvActMasivo", false, false );
            // The arranger is installed after the delegated constructor has appended both child
            // definitions.
            writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
        }

        public int getEvActCount() throws isf.servlets.InvalidRequest {
            // Returns how many ev_act records arrived; loop from 0 to this value minus one when
            // calling getEvAct.
            return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
        }

        public EvAct getEvAct( int nElementIndex ) throws isf.servlets.InvalidRequest {
            // The stored instance is cast to EvAct, which holds because only an EvAct definition
            // is registered at this offset.
            return (EvAct)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nElementIndex );
        }

        public NodoDatos getNodoDatos() throws isf.servlets.InvalidRequest {
            // Always reads instance 0, since nodoDatos is registered as non-repeatable and has at
            // most that one instance.
            return (NodoDatos)readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstance( 0 );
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
            // Three simple fields in fixed order: id_rela_ev_act (+0), optimist_lock (+1) and
            // cod_tipo_generacion (+2), matching the getters below.
            final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_Long("id_rela_ev_act", "", true),
                new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true),
                new isf.servlets.ExchangeVariable_String("cod_tipo_generacion", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

        public EvAct() {
            // Declared repeatable and mandatory, which is why the root exposes it through a count
            // and an indexed getter.
            this( "ev_act", true, true );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
        }

        public Long getIdRelaEvAct() throws isf.servlets.InvalidRequest {
            // The value comes back as a boxed Long, which the caller must unbox itself.
            return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false );
        }

        public Long getOptimistLock() throws isf.servlets.InvalidRequest {
            // Returns the optimistic-lock value sent with this record, read from offset +1.
            return (Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false );
        }

        public String getCodTipoGeneracion() throws isf.servlets.InvalidRequest {
            return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false );
        }

        private int nInitialSimpleDefinition;
	}

	/**
	 * Encapsula los datos de los par&aacute;metros de evento.
	 **/
    public static class NodoDatos extends isf.servlets.ExchangeStructure {
    /* ****** elementos simples ****** */

		protected NodoDatos( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bMandatory, bRepeatable );
            // Nine simple fields, from cod_tipo_ev_act (+0) through ind_anomalia_obli (+8); the
            // getters below depend on this order.
            final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_String("cod_tipo_ev_act", ""),
                new isf.servlets.ExchangeVariable_Boolean("ind_relevante", "", true),
                new isf.servlets.ExchangeVariable_Boolean("ind_anomalia", "", true),
                new isf.servlets.ExchangeVariable_Boolean("ind_anomalia_auto", "", true),
                new isf.servlets.ExchangeVariable_Boolean("ind_modif_propios", "", true),
                new isf.servlets.ExchangeVariable_Boolean("att_ev_aut", "activar evento automático"),
                new isf.servlets.ExchangeVariable_Boolean("val_operador", "validación operador"),
                new isf.servlets.ExchangeVariable_Boolean("bloq_mensual", "", true),
                new isf.servlets.ExchangeVariable_Boolean("ind_anomalia_obli", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
            // Complex children are tracked by a separate offset from the simple fields:
            // DatosComunes is + 0 and DatosPropios is + 1.
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new DatosComunes(),
                new DatosPropios()
            };
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

        public NodoDatos() {
            // Not repeatable and not mandatory, matching the single-instance read in getNodoDatos.
            this( "nodoDatos", false, false );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
        }

        public int getDatosComunesCount() throws isf.servlets.InvalidRequest {
            // Counts the datos_comunes records; use it to bound the index passed to
            // getDatosComunes.
            return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
        }

        public DatosComunes getDatosComunes( int nElementIndex ) throws isf.servlets.InvalidRequest {
            // The index selects one of the repeatable datos_comunes records and must be below
            // getDatosComunesCount.
            return (DatosComunes)readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( nElementIndex );
        }

        public int getDatosPropiosCount() throws isf.servlets.InvalidRequest {
            // Counts the datos_propios records; use it to bound the index passed to
            // getDatosPropios.
            return readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstanceCount();
        }

        public DatosPropios getDatosPropios( int nElementIndex ) throws isf.servlets.InvalidRequest {
            // The index selects one of the repeatable datos_propios records and must be below
            // getDatosPropiosCount.
            return (DatosPropios)readFinalStructureForRead( nInitialComplexDefinition + 1 ).readInstance( nElementIndex );
        }

        public String getCodTipoEvAct() throws isf.servlets.InvalidRequest {
            // cod_tipo_ev_act is the only simple field of this node read as a String; the other
            // eight are Boolean.
            return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false );
        }

        public Boolean getIndRelevante() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false );
        }

        public Boolean getIndAnomalia() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 2], false );
        }

        public Boolean getIndAnomaliaAuto() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 3], false );
        }

        public Boolean getIndModifPropios() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 4], false );
        }

        public Boolean getAttEvAut() throws isf.servlets.InvalidRequest {
            // Reads att_ev_aut at offset +5; unlike most flags here, it is declared with a
            // description text and without the third constructor argument.
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 5], false );
        }

        public Boolean getValOperador() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 6], false );
        }

        public Boolean getBloqMensual() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 7], false );
        }

        public Boolean getIndAnomaliaObli() throws isf.servlets.InvalidRequest {
            return (Boolean)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 8], false );
        }

        private int nInitialSimpleDefinition;
    /* ****** elementos complejos ****** */

        private int nInitialComplexDefinition;

	   /**
		 * Encapsula los datos comunes a los eventos de un grupo.
		 **/
       public static class DatosComunes extends isf.servlets.ExchangeStructure {
	   /* ****** campos ****** */

			protected DatosComunes( String strName, boolean bRepeatable, boolean bMandatory ) {
				  super( strName, bMandatory, bRepeatable );
				  // Unlike the other structures, these entries are registered with appendFields
				  // into the inherited fields array, so getters here index fields rather than
				  // simpleDefinitions.
				  final isf.servlets.ExchangeVariable[] fields = {
					   new isf.servlets.ExchangeVariable_Long("id_rela_datos_comunes", "", true),
					   new isf.servlets.ExchangeVariable_Long("ind_obligatorio", "", true)
				  };
				  // The returned offset places id_rela_datos_comunes at nInitialField + 0 and
				  // ind_obligatorio at + 1.
				  nInitialField = appendFields( fields );
			}

           public DatosComunes() {
               // Repeatable and mandatory, so NodoDatos exposes it through a count and an indexed
               // getter.
               this( "datos_comunes", true, true );
               writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
           }

           public Long getIdRelaDatosComunes() throws isf.servlets.InvalidRequest {
               return (Long)readFieldValue( fields[nInitialField + 0], false );
           }

           public Long getIndObligatorio() throws isf.servlets.InvalidRequest {
               // ind_obligatorio is read as a Long here, not as a Boolean like the flags on
               // NodoDatos.
               return (Long)readFieldValue( fields[nInitialField + 1], false );
           }

           private int nInitialField;
	    }

	   /**
		 * Encapsula los datos propios de un evento.
		 **/
       public static class DatosPropios extends isf.servlets.ExchangeStructure {
	   /* ****** campos ****** */

			protected DatosPropios( String strName, boolean bRepeatable, boolean bMandatory ) {
				  super( strName, bMandatory, bRepeatable );
				  // Seven fields in fixed order: num_orden (+0), des_campo_propio (+1),
				  // cod_tipo_campo (+2), cod_tipo_enum (+3), cod_unidad (+4), ind_descripcion (+5)
				  // and ind_obligatorio (+6).
				  final isf.servlets.ExchangeVariable[] fields = {
					   new isf.servlets.ExchangeVariable_Long("num_orden", "", true),
					   new isf.servlets.ExchangeVariable_String("des_campo_propio", "", true),
					   new isf.servlets.ExchangeVariable_String("cod_tipo_campo", "", true),
					   new isf.servlets.ExchangeVariable_String("cod_tipo_enum", ""),
					   new isf.servlets.ExchangeVariable_String("cod_unidad", "", true),
					   new isf.servlets.ExchangeVariable_Long("ind_descripcion", "", true),
					   new isf.servlets.ExchangeVariable_Long("ind_obligatorio", "", true)
				  };
				  nInitialField = appendFields( fields );
			}

           public DatosPropios() {
               // Repeatable and mandatory, like DatosComunes.
               this( "datos_propios", true, true );
               writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
           }

           public Long getNumOrden() throws isf.servlets.InvalidRequest {
               return (Long)readFieldValue( fields[nInitialField + 0], false );
           }

           public String getDesCampoPropio() throws isf.servlets.InvalidRequest {
               return (String)readFieldValue( fields[nInitialField + 1], false );
           }

           public String getCodTipoCampo() throws isf.servlets.InvalidRequest {
               return (String)readFieldValue( fields[nInitialField + 2], false );
           }

           public String getCodTipoEnum() throws isf.servlets.InvalidRequest {
               // cod_tipo_enum is the one field of this record declared without the third
               // constructor argument that all its siblings pass.
               return (String)readFieldValue( fields[nInitialField + 3], false );
           }

           public String getCodUnidad() throws isf.servlets.InvalidRequest {
               return (String)readFieldValue( fields[nInitialField + 4], false );
           }

           public Long getIndDescripcion() throws isf.servlets.InvalidRequest {
               // Read as a Long, whereas the output ReadingData stores its ind_descripcion as an
               // Int.
               return (Long)readFieldValue( fields[nInitialField + 5], false );
           }

           public Long getIndObligatorio() throws isf.servlets.InvalidRequest {
               return (Long)readFieldValue( fields[nInitialField + 6], false );
           }

           private int nInitialField;
	    }
    }
}
