/*
 * Holds table and column names as string constants, grouped by the table each block belongs to,
 * plus a few filter code words. Code that builds SQL or reads result columns can refer to these
 * constants, so each name is spelled in one place. Members of an interface that has only fields
 * are implicitly public, static and final, so they are read without an instance and carry no
 * state.
 */
package com.cydenex.ocen.operacion.persistence;

public interface ICenOpeInInDBDef {

	// Campos de la tabla cenope_inin_incidencias
	public static final String CENOPE_ININ_INCIDENCIAS="CENOPE_ININ_INCIDENCIAS";
	public static final String ID_INCIDENCIA="ID_INCIDENCIA";
	public static final String COD_USUARIO_ACT="COD_USUARIO_ACT";
	public static final String FEC_HOR_ACT="FEC_HOR_ACT";
	public static final String OPTIMIST_LOCK="OPTIMIST_LOCK";
	
	public static final String COD_ININ_INCIDENCIAS_USU="COD_ININ_INCIDENCIAS_USU";
	public static final String COD_NODO_ASOCIADO="COD_NODO_ASOCIADO";
	public static final String FEC_HOR_INI="FEC_HOR_INI";
	public static final String FEC_HOR_FIN="FEC_HOR_FIN";
	public static final String COD_ACT_FISICO="COD_ACT_FISICO";
	public static final String ID_ININ_ESTADO="ID_ININ_ESTADO";
	public static final String COD_TIPO="COD_TIPO";
	public static final String COD_FALLO="COD_FALLO";
	public static final String COD_ORIGEN="COD_ORIGEN";
	public static final String DES_PREL="DES_PREL";
	public static final String DES_FINAL="DES_FINAL";
	public static final String DES_EFECTOS_PREL="DES_EFECTOS_PREL";
	public static final String DES_EFECTOS_FINAL="DES_EFECTOS_FINAL";
	public static final String DES_PLAN_PREL="DES_PLAN_PREL";
	public static final String DES_PLAN_FINAL="DES_PLAN_FINAL";
	/**
	 * The constant name ends in NOTAS, but the string it holds ends in NOTES, so any SQL built
	 * from it names the column DES_PLAN_NOTES.
	 */
	public static final String DES_PLAN_NOTAS="DES_PLAN_NOTES";
	public static final String DES_CAUSA_FINAL="DES_CAUSA_FINAL";
	public static final String DES_CAUSA_APARENTE="DES_CAUSA_APARENTE";
	public static final String DES_CAUSA_RAIZ="DES_CAUSA_RAIZ";
	public static final String DES_SITUACION_PREVIA="DES_SITUACION_PREVIA";
	public static final String NUM_MIN_NO_INDISPONIBILIDAD="NUM_MIN_NO_INDISPONIBILIDAD";
	public static final String NUM_MIN_INDISPONIBILIDAD="NUM_MIN_INDISPONIBILIDAD";
	/**
	 * COD_USUARIO_RESPON and COD_USU_RESPON further down are different strings, so use the one
	 * that matches the table being queried.
	 */
	public static final String COD_USUARIO_RESPON="COD_USUARIO_RESPON";
	public static final String FEC_HOR_ALTA="FEC_HOR_ALTA";
	public static final String DES_ANTECEDENTES="DES_ANTECEDENTES";
	public static final String NUM_ENERG_INDISPONIBLE="NUM_ENERG_INDISPONIBLE";
	public static final String POT_AFECTADA="POT_AFECTADA";
	public static final String COD_MODO_FUNCIONAM="COD_MODO_FUNCIONAM";
	public static final String COD_PRIORIDAD="COD_PRIORIDAD";
	
	public static final String IND_PTR="IND_PTR";
	/**
	 * These names don't match their values: IND_COD_PTR holds IND_PTR_CODIGO_USU and IND_DATE_PTR
	 * holds IND_PTR_DATE, so search by value when tracing a column.
	 */
	public static final String IND_COD_PTR="IND_PTR_CODIGO_USU";
	public static final String IND_DATE_PTR="IND_PTR_DATE";	

        // Campos de la cenope_inin_accion corr
	public static final String CENOPE_ININ_ACC_CORR="CENOPE_ININ_ACC_CORR";
	public static final String ID_ACC_CORR="ID_ACC_CORR";
	public static final String NUM_ORDEN="NUM_ORDEN";
	public static final String DES_ACCION="DES_ACCION";
        /**
         * This is a different spelling from COD_USUARIO_RESPON above, and it is grouped under the
         * CENOPE_ININ_ACC_CORR table name.
         */
        public static final String COD_USU_RESPON="COD_USU_RESPON";
	public static final String FEC_HOR_PLAZO_EJEC="FEC_HOR_PLAZO_EJEC";

        // Campos de la cenope_inin_inc_antecedentes
	public static final String CENOPE_ININ_INC_ANTECEDENTES="CENOPE_ININ_INC_ANTECEDENTES";
	public static final String ID_INC_RELACIONADA="ID_INC_RELACIONADA";
        public static final String FEC_HOR_INCIDENCIA="FEC_HOR_INCIDENCIA";
        public static final String DES_COMENTARIO="DES_COMENTARIO";

        // Campos codigos filtros constantes
	public static final String COD_CF_ESTADO="ESTADO";
	public static final String COD_CF_PROVOCA="PROVOCA";
	public static final String COD_CF_SISTEMA="SISTEMA";
	public static final String COD_CF_SUBSISTEMA="SUBSISTEMA";
	public static final String CF_COMUNICANTE="COMUNICANTE";

}
