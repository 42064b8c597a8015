/*
 * Defines the input schema of a curve evaluation request: a point count and a list of curve ids.
 * Each nested ExchangeStructure subclass registers its variables and child structures in its
 * constructor and keeps the index where its registration began. Its getters later read values back
 * at that index plus an offset. The root holds num_puntos_var and one lis_cur, and lis_cur holds
 * repeatable cur entries that each carry id_gra_cur.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Petición de evaluación con las curvas indicadas como parámetro de entrada.
 */
public interface ICenOpeCeiGraCurTraGruEvaluateRequest extends Request, IValidable {

	/**
	 * Devuelve un objeto de tipo LisCur que contiene los siguientes atributos:
	 * lis_cur (struc) Array de curvas
	 * 	lis_cur.id_gra_cur (long) Código de la curva
	 */
	LisCur getLisCur() throws InvalidRequest;

	/**
	 * Devuelve num_puntos_var (int) Número de puntos a evaluar
	 */
	Integer getNumPuntosVar() throws InvalidRequest;

	/**
	 * Definición de la estructura de entrada/salida del Servlet.
	 */
	static public class __CenOpeCeiGraCurTraGruEvaluate__ extends ExchangeStructure {
		/**
		 * Start indexes returned by the append calls below; getters add an offset to them, which
		 * is 0 here because each list gets exactly one entry.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeCeiGraCurTraGruEvaluate__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The constructor takes repeatable before mandatory, but the superclass receives them
			// in the opposite order.
			super(strName, bMandatory, bRepeatable);
			{
				ExchangeVariable avariables[] = {
					new ExchangeVariable_Int("num_puntos_var", "a evaluar", true)};
				nInitialSimpleDefinition = appendSimpleDefinitions(avariables);
			}
			{
				ExchangeStructure astructures[] = {
					new LisCur()};
				nInitialComplexDefinition = appendComplexDefinitions(astructures);
			}
		}

		public __CenOpeCeiGraCurTraGruEvaluate__() {
			this("CenOpeCeiGraCurTraGruEvaluate", false, false);
			// Only the public constructor installs the nude arranger; code using the protected
			// constructor gets none.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public LisCur getLisCur () throws InvalidRequest {
			// lis_cur is registered as non-repeatable, so its single instance is read at position
			// 0.
			return (LisCur)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public Integer getNumPuntosVar() throws InvalidRequest {
			return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
	}

	/**
	 * Estructura que manejan los parámetros de entrada
	 */
	public static class LisCur extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected LisCur(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			{
				ExchangeStructure astructures[] = {
					new Cur()};
				nInitialComplexDefinition = appendComplexDefinitions(astructures);
			}
		}

		public LisCur() {
			this("lis_cur", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Callers iterate getCur from 0 to this count minus one to visit every requested curve.
		 */
		public int getCurCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public Cur getCur(int idx) throws InvalidRequest {
			return (Cur)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(idx);
		}

		public static class Cur extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected Cur(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				{
					ExchangeVariable avariables[] = {
						new ExchangeVariable_Long("id_gra_cur", "", true)};
					nInitialSimpleDefinition = appendSimpleDefinitions(avariables);
				}
			}

			public Cur() {
				// Marked repeatable and mandatory, so lis_cur carries a list of these entries.
				this("cur", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public Long getIdGraCur() throws InvalidRequest {
				// The cast matches the ExchangeVariable_Long declared for this field.
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}

		}

	}
}
