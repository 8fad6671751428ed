-- Example data: institute PIPPOBAUDO with a class that takes the tests (1) and one that doesn't (2).
INSERT INTO ISTITUTO VALUES ('PIPPOBAUDO'), ('PNIC81200X');
INSERT INTO CLASSE VALUES (1, 'PIPPOBAUDO', TRUE), (2, 'PIPPOBAUDO', FALSE);
INSERT INTO ALUNNO (ID, CLASSE) VALUES (13940, 1), (13941, 1), (13942, 1), (13943, 2);

-- Italiano: one block; group 1 counts each correct item, group 2 gives a point for 3 correct of 4.
INSERT INTO FASCICOLO VALUES (1, 'Italiano'), (2, 'Matematica');
INSERT INTO BLOCCO VALUES (1, 1), (2, 2);
INSERT INTO GRUPPO VALUES (1, 1, 0), (2, 1, 0.75), (3, 2, 0);
INSERT INTO ITEM VALUES (1, 1, 'A'), (2, 1, 'B'), (3, 2, 'A'), (4, 2, 'B'), (5, 2, 'C'), (6, 2, 'D'),
    (7, 3, '1'), (8, 3, '2'), (9, 3, '3');
INSERT INTO RANGE_PUNTEGGIO VALUES (1, 3, 50), (1, 2, 35), (1, 1, 20), (1, 0, 0), (2, 3, 45), (2, 1, 10);

-- 13940: Italiano raw 3 (50), Matematica raw 2 (45). 13941: raw 1 (20) and raw 1 (10).
-- 13942 filled in the Italiano booklet alone; 13943 is in the class that takes no tests.
INSERT INTO PROVA (ALUNNO, FASCICOLO) VALUES (13940, 1), (13940, 2), (13941, 1), (13941, 2), (13942, 1), (13943, 1);
INSERT INTO RISPOSTA VALUES (13940, 1, 'A'), (13940, 2, 'B'), (13940, 3, 'A'), (13940, 4, 'B'), (13940, 5, 'C'),
    (13940, 6, 'A'), (13940, 7, '1'), (13940, 8, '2'),
    (13941, 1, 'A'), (13941, 2, 'C'), (13941, 3, 'A'), (13941, 4, 'B'), (13941, 7, '1'), (13941, 9, '1'),
    (13942, 1, 'A'), (13942, 2, 'B'), (13943, 1, 'A');
